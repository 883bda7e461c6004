/*
 * Checks that the full-screen graph plots each byte read from a classic Bluetooth connection as
 * one point's y value. The statically held ClassicViewModel is reset, scanned and attached to a
 * device before the graph screen opens. Bytes are then pushed through the shadow RFCOMM socket's
 * input feeder for that same device address.
 */
package com.e.debugger.activity

import android.content.Intent
import android.os.Looper
import app.json.BleState
import app.json.DeviceInfo2
import com.e.debugger.viewmodels.ClassicViewModel
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class GraphFullScreenActivityTest {

    @Test
    fun bytes_from_the_connected_device_are_drawn_as_points() {
        val adapter = bluetoothOn()
        val device = DeviceInfo2(5, "SPP device", "00:11:22:33:44:66")
        // ClassicViewModel state outlives a test, so clear(false) drops whatever an earlier test
        // left before this one connects.
        ClassicViewModel.clear(false)
        ClassicViewModel.startScan()
        ClassicViewModel.attach(device)
        waitUntil { ClassicViewModel.responseLive.value == BleState.Connected }
        assertEquals(BleState.Connected, ClassicViewModel.responseLive.value)

        val graph = Robolectric.buildActivity(GraphFullScreenActivity::class.java,
            Intent().putExtra("device", device)).setup().get()
        adapter.getRemoteDevice(device.mac)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
            .let { shadowOf(it).inputStreamFeeder.write(byteArrayOf(10, 20, 30)) }
        // Each poll advances the main looper 30 ms so the chart's posted updates run; for bytes
        // 10, 20, 30 the wait ends when o() returns 3, and the assertion reads them back as 10f,
        // 20f, 30f.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)); graph.binding.chart.data.o() == 3 }

        assertEquals(listOf(10f, 20f, 30f), graph.binding.chart.data.dataSets[0].entries.map { it.y })
        // Ends the shared connection so a later test does not start already connected.
        ClassicViewModel.disconnect()
    }
}
