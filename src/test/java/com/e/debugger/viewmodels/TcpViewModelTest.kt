package com.e.debugger.viewmodels

import app.json.BleState
import app.json.DeviceInfo2
import app.json.TransferProgress
import androidx.lifecycle.Observer
import android.net.Uri
import android.provider.OpenableColumns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import java.io.ByteArrayInputStream
import java.io.SequenceInputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TcpViewModelTest {
    private val vm = TcpViewModel.instance

    @Test
    fun exchanges_bytes_with_a_local_echo_server() {
        // Port 0 lets the system pick a free port, a backlog of 1 covers the single client, and
        // binding to loopback keeps it local.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use { client ->
                val buffer = ByteArray(256)
                // Echoes each chunk back until read returns -1 at end of stream, which ends the
                // thread once the client side closes.
                while (true) {
                    val count = client.getInputStream().read(buffer)
                    if (count < 0) break
                    client.getOutputStream().write(buffer, 0, count)
                }
            }
        }
        vm.clear(false)
        vm.startScan()
        vm.attach(DeviceInfo2(7, "echo", "127.0.0.1", server.localPort))
        waitUntil { vm.responseLive.value == BleState.Connected }

        vm.writeData("1", "hello".toByteArray())
        // The echo arrives asynchronously, so chunkLive is polled until it holds the same bytes.
        waitUntil { vm.chunkLive.value?.data?.let { String(it) } == "hello" }
        assertEquals("hello", String(vm.chunkLive.value!!.data))
        assertEquals(1, vm.connectionLive.value?.successPackage)
        // "hello" is 5 bytes, so one successful package with a byte count of 5 is expected.
        assertEquals(5, vm.progressLive.value?.byteCount)
        vm.disconnect()
        server.close()
    }

    @Test
    fun a_refused_connection_reports_failure_and_settles_idle() {
        // The socket is closed as soon as its port is taken, so nothing listens there and the
        // connect is expected to fail.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val states = mutableListOf<BleState>()
        // Every posted state is recorded, so their order can be checked, not just the last value.
        vm.responseLive.observeForever { states += it }
        vm.startScan()
        vm.attach(DeviceInfo2(7, "nobody", "127.0.0.1", port))
        waitUntil { BleState.Idle in states }
        // Only the last three states are compared, as the shared instance may have posted earlier
        // ones.
        assertEquals(listOf(BleState.Connecting, BleState.ConnectFailed, BleState.Idle), states.takeLast(3))
        assertFalse(vm.reading)
        vm.disconnect()
    }

    @Test
    fun a_send_that_fails_three_times_ends_and_the_next_send_can_start() {
        // Disconnecting first leaves no connection, so each start below is expected to end with
        // status 6.
        vm.disconnect()
        vm.clear(false)
        var failures = 0
        val observer = Observer<TransferProgress?> { if (it?.status == 6) failures++ }
        vm.statusLive.observeForever(observer)
        vm.start(4, 0, 8)
        waitUntil { failures == 1 }
        // This second start reaches status 6 only if the first send really ended, so a count of 2
        // shows that a new send can begin after a failed one.
        vm.start(4, 0, 8)
        waitUntil { failures == 2 }
        vm.statusLive.removeObserver(observer)
    }

    @Test
    fun a_picked_file_whose_stream_reports_part_of_its_size_ends_as_sent() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The sink drains all bytes until the connection closes, so the sender always has a
        // reader.
        thread { server.accept().use { it.getInputStream().readBytes() } }
        vm.clear(false)
        vm.startScan()
        vm.attach(DeviceInfo2(7, "sink", "127.0.0.1", server.localPort))
        waitUntil { vm.responseLive.value == BleState.Connected }
        // A stream read in two parts reports only the first part as available, as a pipe does.
        val file = Uri.parse("content://files/payload")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.registerInputStream(file, SequenceInputStream(ByteArrayInputStream(ByteArray(8)), ByteArrayInputStream(ByteArray(8))))
        // The SIZE column reports the full 16 bytes while available() reports 8, the mismatch this
        // test sets up.
        resolver.setCursor(file, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.SIZE)); setResults(arrayOf(arrayOf(16L))) })
        val ends = mutableListOf<Int>()
        // Both end statuses are recorded, so a failure shows up in the assertion instead of as a
        // timeout.
        val observer = Observer<TransferProgress?> { if (it?.status == 5 || it?.status == 6) ends += it.status }
        vm.statusLive.observeForever(observer)
        vm.start(4, 0, file)
        waitUntil { ends.isNotEmpty() }
        vm.statusLive.removeObserver(observer)
        // Exactly one end is expected, and it must be status 5.
        assertEquals(listOf(5), ends)
        vm.disconnect()
        server.close()
    }
}
