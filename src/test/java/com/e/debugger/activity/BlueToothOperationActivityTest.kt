/*
 * Tests the device operation screen over TCP and classic SPP, and its input and command panels.
 * LocalPeer stands in for a TCP device on loopback. openOperation starts the screen and records
 * its controller, and after each test closeOpened tears down every recorded screen and the saved
 * command slots are cleared. Tests wait for the send button's alpha to reach 1 before sending, and
 * treat 0.5 as a dropped link.
 */
package com.e.debugger.activity

import android.app.Activity
import android.content.Intent
import app.ble.gatt.AppPrefs
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.After
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.app.debugger.R
import androidx.databinding.DataBindingUtil
import com.e.debugger.data.EncodeType
import com.e.debugger.databinding.DialogCommandBinding
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.io.DataInputStream
import java.util.UUID
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.json.DeviceInfo2
import com.e.debugger.fragment.BlueToothLogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import event.SendResultEvent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** A one-client TCP peer on this machine: keeps the client socket and queues what it reads. */
class LocalPeer {
    /**
     * Port 0 picks a free port on the loopback address. accept is called once, so only one client
     * is served.
     */
    val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    val received = LinkedBlockingQueue<ByteArray>()
    /**
     * Volatile because the reader thread sets it and the test thread reads it. It is null until a
     * client connects.
     */
    @Volatile var client: Socket? = null

    init {
        // A daemon thread, so a peer whose client never connects does not keep the JVM alive.
        thread(isDaemon = true) {
            val socket = server.accept().also { client = it }
            val buffer = ByteArray(4096)
            while (true) {
                val count = socket.getInputStream().read(buffer)
                // read returns -1 once the client closes its end, which ends the loop.
                if (count < 0) break
                // copyOf(count) keeps only the bytes just read, since the buffer is reused. TCP
                // may split or merge what the client sent.
                received.put(buffer.copyOf(count))
            }
        }
    }

    /**
     * The device the screen is opened for: type 7, the loopback host and this peer's port.
     */
    fun device() = DeviceInfo2(7, "peer", "127.0.0.1", server.localPort)
    /**
     * Waits up to ten seconds and answers null on a timeout, which the array assertions then
     * report as a mismatch.
     */
    fun take(): ByteArray? = received.poll(10, TimeUnit.SECONDS)
}

/**
 * Top-level, so it holds the controllers of every test class that calls kept, until closeOpened
 * empties it.
 */
private val opened = mutableListOf<ActivityController<*>>()

/** Keeps the screen to be closed after the test, as leaving it does in the app. */
fun <T : Activity> ActivityController<T>.kept() = also { opened += it }

fun closeOpened() {
    // Reversed so the most recently opened screen is torn down first.
    opened.reversed().forEach { it.pause().stop().destroy() }
    opened.clear()
}

/**
 * Passes the device as the "device" extra, runs setup to a resumed screen, and records it for
 * closeOpened.
 */
fun openOperation(device: DeviceInfo2) = Robolectric.buildActivity(
    BlueToothOperationActivity::class.java,
    Intent(ApplicationProvider.getApplicationContext(), BlueToothOperationActivity::class.java).putExtra("device", device)
).setup().kept()

fun BlueToothOperationActivity.logFragment() =
    supportFragmentManager.fragments.filterIsInstance<BlueToothLogFragment>().first()

@RunWith(RobolectricTestRunner::class)
class BlueToothOperationActivityTest {
    // The saved command slots outlive the test
    @After
    fun close() {
        closeOpened()
        AppPrefs.remove("command_json")
    }

    @Test
    fun sends_typed_hex_to_a_tcp_device_and_logs_its_answer() {
        val peer = LocalPeer()
        val controller = openOperation(peer.device())
        val activity = controller.get()
        waitUntil { activity.binding.includeInput.tvSend.alpha == 1f }

        // Unchecking the new-line box keeps the expected bytes to exactly A1 B2.
        activity.binding.includeInput.cbNewLine.isChecked = false
        activity.binding.includeInput.etContent.setText("A1 B2")
        activity.binding.includeInput.tvSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(byteArrayOf(0xA1.toByte(), 0xB2.toByte()), peer.take())

        peer.client!!.getOutputStream().write("hi".toByteArray())
        // The peer's "hi" is bytes 0x68 0x69, which the log shows as "68 69".
        waitUntil { activity.logFragment().operationLogAdapter.data.any { it.info.contains("68 69") } }
        peer.server.close()
    }

    @Test
    fun the_command_panel_picked_at_a_title_bar_opens_the_editor_from_an_empty_slot_and_sends_the_saved_command() {
        val peer = LocalPeer()
        val activity = openOperation(peer.device()).get()
        waitUntil { activity.binding.includeCommand.rvCommand.alpha == 1f }
        // The command panel is picked from the input panel's title bar.
        activity.binding.includeInput.viewInputTitle.performLongClick()
        // The second choice in the radio group picks the command panel, after which send_style
        // reads 2.
        ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.N4).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE to 2, activity.binding.clCommand.visibility to AppPrefs.getInt("send_style", 1))
        // Reset to 1 so that the saved style does not carry into other tests.
        AppPrefs.putInt("send_style", 1)
        // Pressing an empty slot opens the command editor, whose binding is taken from the
        // dialog's content view.
        activity.pressSlot(1)
        val editor = DataBindingUtil.getBinding<DialogCommandBinding>(
            ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        editor.etName.setText("ping")
        editor.inputContent.setEncodedText("C0FFEE", EncodeType.HexType.type)
        editor.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ping", activity.commandAdapter.data[1].name)

        // Pressing the now-filled slot sends the hex C0FFEE as three bytes.
        activity.pressSlot(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(byteArrayOf(0xC0.toByte(), 0xFF.toByte(), 0xEE.toByte()), peer.take())
        peer.server.close()
    }

    @Test
    fun a_classic_spp_device_links_over_rfcomm_and_exchanges_bytes() {
        val adapter = bluetoothOn()
        val mac = "00:11:22:33:44:66"
        val activity = openOperation(DeviceInfo2(5, "SPP device", mac)).get()
        waitUntil { activity.binding.includeInput.tvSend.alpha == 1f }

        activity.binding.includeInput.cbNewLine.isChecked = false
        activity.binding.includeInput.etContent.setText("0102")
        activity.binding.includeInput.tvSend.performClick()
        val socket = adapter.getRemoteDevice(mac)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
        val written = ByteArray(2)
        DataInputStream(shadowOf(socket).outputStreamSink).readFully(written)
        assertArrayEquals(byteArrayOf(1, 2), written)

        shadowOf(socket).inputStreamFeeder.write("ping".toByteArray())
        // "ping" is logged as 70 69 6E 67.
        waitUntil { activity.logFragment().operationLogAdapter.data.any { it.info.contains("70 69 6E 67") } }
    }

    @Test
    fun a_dropped_tcp_link_shows_reconnect_and_stops_sending() {
        val peer = LocalPeer()
        val activity = openOperation(peer.device()).get()
        waitUntil { activity.binding.includeInput.tvSend.alpha == 1f && peer.client != null }
        // Closing the client side drops the link. The send button then dims to 0.5, the title
        // action shows the g0 string and the log gains the disconnected line.
        peer.client!!.close()
        waitUntil { activity.binding.includeInput.tvSend.alpha == 0.5f }
        assertEquals(activity.getString(R.string.g0), activity.binding.titleLayout.tvAction.text)
        assertTrue(activity.logFragment().operationLogAdapter.data.any { it.info == activity.getString(R.string.device_disconnected) })
        peer.server.close()
    }

    @Test
    fun the_pages_get_the_room_above_the_input_panel_and_the_log_shows_a_new_mtu() {
        // Nothing listens on port 9. These checks need no link.
        val activity = openOperation(DeviceInfo2(7, "peer", "127.0.0.1", 9)).get()
        StartTest.idle()
        assertTrue(activity.binding.viewPager.height > 0)
        // A SendResultEvent carrying 185 is expected to add the "MTU changed to 185" log line.
        LiveEventBus.get(SendResultEvent::class.java).post(SendResultEvent(true, 185, 185))
        waitUntil { activity.logFragment().operationLogAdapter.data.any { it.info == "MTU changed to 185" } }
    }

    @Test
    fun hex_input_refuses_characters_that_are_not_hex() {
        val activity = openOperation(DeviceInfo2(7, "peer", "127.0.0.1", 9)).get()
        // Of "0xZ1g2" only the hex digits stay: x, Z and g are dropped, leaving "012".
        activity.binding.includeInput.etContent.setText("0xZ1g2")
        assertEquals("012", activity.binding.includeInput.etContent.text.toString())
    }
}
