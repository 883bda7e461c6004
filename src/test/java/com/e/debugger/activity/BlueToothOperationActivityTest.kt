package com.e.debugger.activity

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.json.DeviceInfo2
import com.e.debugger.fragment.BlueToothLogFragment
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

/** Runs the main looper until the condition holds (work on the TCP threads posts back to it). */
fun until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not met in time", condition())
}

/** A one-client TCP peer on this machine: keeps the client socket and queues what it reads. */
class LocalPeer {
    val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    val received = LinkedBlockingQueue<ByteArray>()
    @Volatile var client: Socket? = null

    init {
        thread(isDaemon = true) {
            val socket = server.accept().also { client = it }
            val buffer = ByteArray(4096)
            while (true) {
                val count = socket.getInputStream().read(buffer)
                if (count < 0) break
                received.put(buffer.copyOf(count))
            }
        }
    }

    fun device() = DeviceInfo2(7, "peer", "127.0.0.1", server.localPort)
    fun take(): ByteArray? = received.poll(10, TimeUnit.SECONDS)
}

fun openOperation(device: DeviceInfo2) = Robolectric.buildActivity(
    BlueToothOperationActivity::class.java,
    Intent(ApplicationProvider.getApplicationContext(), BlueToothOperationActivity::class.java).putExtra("device", device)
).setup()

fun BlueToothOperationActivity.logFragment() =
    supportFragmentManager.fragments.filterIsInstance<BlueToothLogFragment>().first()

@RunWith(RobolectricTestRunner::class)
class BlueToothOperationActivityTest {

    @Test
    fun sends_typed_hex_to_a_tcp_device_and_logs_its_answer() {
        val peer = LocalPeer()
        val controller = openOperation(peer.device())
        val activity = controller.get()
        until { activity.binding.includeInput.tvSend.alpha == 1f }

        activity.binding.includeInput.cbNewLine.isChecked = false
        activity.binding.includeInput.etContent.setText("A1 B2")
        activity.binding.includeInput.tvSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(byteArrayOf(0xA1.toByte(), 0xB2.toByte()), peer.take())

        peer.client!!.getOutputStream().write("hi".toByteArray())
        until { activity.logFragment().operationLogAdapter.data.any { it.info.contains("68 69") } }
        controller.pause().stop().destroy()
        peer.server.close()
    }
}
