/*
 * Drives MainActivity's laboratory tab until an SPP slave is listening. It then connects a remote
 * device to the listening socket and checks that hex typed in BlueToothOperationActivity reaches
 * that device as raw bytes. The operation activity is built from the intent MainActivity started.
 * Both activities are passed through kept, and closeOpened runs after each test. ServerRule
 * supplies the server, and bluetoothOn enables the adapters, including the one BluetoothService
 * holds.
 */
package dialog

import android.app.Activity
import android.bluetooth.BluetoothServerSocket
import android.widget.TextView
import bluetooth.BluetoothService
import com.app.debugger.R
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.MainActivity
import com.e.debugger.activity.closeOpened
import com.e.debugger.activity.kept
import com.e.debugger.fragment.LaboratoryFragment
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.DataInputStream

@RunWith(RobolectricTestRunner::class)
class UuidInputDialogTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun close() = closeOpened()

    /**
     * Reads a private field by name through reflection, used to reach the listening server socket
     * inside BluetoothService.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun the_lab_spp_slave_listens_and_exchanges_bytes_with_a_connecting_device() {
        val adapter = bluetoothOn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().kept().get()
        main.binding.laboratoryTab.performClick()
        val lab = main.supportFragmentManager.fragments.filterIsInstance<LaboratoryFragment>().single()
        // The list fills in through the looper, so the click waits until the item at position 2
        // has a view holder.
        waitUntil { lab.binding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        // The third item of the laboratory list starts the SPP slave flow that follows.
        lab.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The system's discoverable prompt answers yes.
        lab.onActivityResult(300, Activity.RESULT_OK, null)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.a6).performClick()

        val operation = Robolectric.buildActivity(BlueToothOperationActivity::class.java, shadowOf(main).nextStartedActivity).setup().kept().get()
        // Takes the server socket from BluetoothService's acceptThread, which is the socket that
        // is listening after the dialog was confirmed.
        val listening = BluetoothService.getInstance().field("acceptThread").field("serverSocket") as BluetoothServerSocket
        // deviceConnected completes an incoming connection on the shadow and returns the remote's
        // socket, whose outputStreamSink receives what the app writes.
        val remote = shadowOf(listening).deviceConnected(adapter.getRemoteDevice("00:11:22:33:44:88"))
        // The wait is on the send button becoming fully opaque, which the test uses as the sign
        // that the connection is up.
        waitUntil { operation.binding.includeInput.tvSend.alpha == 1f }

        // With the new-line box unchecked, the write holds only the bytes parsed from the text, so
        // the two-byte read below matches it exactly.
        operation.binding.includeInput.cbNewLine.isChecked = false
        operation.binding.includeInput.etContent.setText("0A0B")
        operation.binding.includeInput.tvSend.performClick()
        val written = ByteArray(2)
        // readFully waits for exactly two bytes, which "0A0B" gives as 0x0A and 0x0B.
        DataInputStream(shadowOf(remote).outputStreamSink).readFully(written)
        assertArrayEquals(byteArrayOf(0x0A, 0x0B), written)
    }
}
