package dialog

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothServerSocket
import android.widget.TextView
import bluetooth.BluetoothService
import com.app.debugger.R
import com.e.debugger.activity.BlueToothOperationActivity
import com.e.debugger.activity.MainActivity
import com.e.debugger.activity.closeOpened
import com.e.debugger.activity.kept
import com.e.debugger.activity.until
import com.e.debugger.fragment.LaboratoryFragment
import com.e.debugger.viewmodels.startServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.DataInputStream

@RunWith(RobolectricTestRunner::class)
class UuidInputDialogTest {
    @After
    fun close() = closeOpened()

    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun the_lab_spp_slave_listens_and_exchanges_bytes_with_a_connecting_device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val server = startServer()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().kept().get()
        main.binding.laboratoryTab.performClick()
        val lab = main.supportFragmentManager.fragments.filterIsInstance<LaboratoryFragment>().single()
        until { lab.binding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        lab.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The system's discoverable prompt answers yes.
        lab.onActivityResult(300, Activity.RESULT_OK, null)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.a6).performClick()

        val operation = Robolectric.buildActivity(BlueToothOperationActivity::class.java, shadowOf(main).nextStartedActivity).setup().kept().get()
        val listening = BluetoothService.getInstance().field("acceptThread").field("serverSocket") as BluetoothServerSocket
        val remote = shadowOf(listening).deviceConnected(adapter.getRemoteDevice("00:11:22:33:44:88"))
        until { operation.binding.includeInput.tvSend.alpha == 1f }

        operation.binding.includeInput.cbNewLine.isChecked = false
        operation.binding.includeInput.etContent.setText("0A0B")
        operation.binding.includeInput.tvSend.performClick()
        val written = ByteArray(2)
        DataInputStream(shadowOf(remote).outputStreamSink).readFully(written)
        assertArrayEquals(byteArrayOf(0x0A, 0x0B), written)
        server.stop()
    }
}
