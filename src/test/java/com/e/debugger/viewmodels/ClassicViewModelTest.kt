/*
 * Robolectric tests for ClassicViewModel, which is used statically, so its state lasts from one
 * test to the next. The first test attaches a device and waits for the Connected state. It then
 * feeds bytes into the device's RFCOMM socket shadow and reads the view model's write back out of
 * the same shadow, and ends the link by closing that input. The second test sends ACTION_FOUND
 * broadcasts and records which devices reach bufferLive. Before each test, setUp turns on the
 * adapters the app holds, clears the view model and starts a scan. Each test ends with disconnect.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import app.json.BleState
import app.json.DeviceInfo2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ClassicViewModelTest {
    private val mac = "00:11:22:33:44:55"
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun setUp() {
        bluetoothOn()
        ClassicViewModel.clear(false)
        ClassicViewModel.startScan()
    }

    @Test
    fun connects_over_rfcomm_and_exchanges_bytes() {
        ClassicViewModel.attach(DeviceInfo2(5, "SPP device", mac))
        waitUntil { ClassicViewModel.responseLive.value == BleState.Connected }
        assertEquals(mac, ClassicViewModel.transport()?.mac)

        // The UUID is the Serial Port Profile one. The test relies on this call reaching the
        // socket the view model connected, so the bytes fed here arrive as its input and its
        // writes land in outputStreamSink.
        val socket = adapter.getRemoteDevice(mac)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))
        shadowOf(socket).inputStreamFeeder.write("ping".toByteArray())
        // chunkLive holds the last received chunk. The check compares it as text, so it passes
        // only once all four bytes of "ping" have come through.
        waitUntil { ClassicViewModel.chunkLive.value?.data?.let { String(it) } == "ping" }
        assertEquals("ping", String(ClassicViewModel.chunkLive.value!!.data))

        ClassicViewModel.writeData("1", "pong".toByteArray())
        // completed marks the end of the write. successPackage 1 then shows that the one packet of
        // "pong" went out.
        waitUntil { ClassicViewModel.connectionLive.value?.completed == true }
        val written = ByteArray(4)
        // readFully waits for exactly four bytes, the length of "pong", and throws if the stream
        // ends first.
        DataInputStream(shadowOf(socket).outputStreamSink).readFully(written)
        assertEquals("pong", String(written))
        assertEquals(1, ClassicViewModel.connectionLive.value?.successPackage)

        // The remote side hanging up ends the link.
        shadowOf(socket).inputStreamFeeder.close()
        // Once the input is closed, the view model drops back to Idle and clears its transport,
        // which the next two lines check.
        waitUntil { ClassicViewModel.responseLive.value == BleState.Idle }
        assertNull(ClassicViewModel.transport())
        ClassicViewModel.disconnect()
    }

    @Test
    fun discovery_lists_classic_devices_only() {
        val found = mutableListOf<String>()
        // The observer collects every MAC that bufferLive publishes, in order, for the whole test.
        ClassicViewModel.bufferLive.observeForever { found += it.mac }
        found.clear() // the device another test saw last, handed over at once
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Asking for permissions through a real activity is what starts the scan that the next
        // line waits for.
        ClassicViewModel.onRequestPermissions(activity)
        waitUntil { ClassicViewModel.responseLive.value == BleState.Scanning }

        // Sets the device type on the shadow and broadcasts the device with a short RSSI extra,
        // which is the type Android gives EXTRA_RSSI.
        fun announce(address: String, type: Int) {
            val device = adapter.getRemoteDevice(address)
            shadowOf(device).setType(type)
            activity.sendBroadcast(
                Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_RSSI, (-60).toShort())
            )
        }
        announce("00:00:00:00:00:01", BluetoothDevice.DEVICE_TYPE_LE)
        announce("00:00:00:00:00:02", BluetoothDevice.DEVICE_TYPE_CLASSIC)
        announce("00:00:00:00:00:03", BluetoothDevice.DEVICE_TYPE_DUAL)
        // Three devices are announced: an LE one, a classic one and a dual one. Only the classic
        // and dual ones are expected, in broadcast order, so the LE one is filtered out.
        waitUntil { found.size == 2 }
        assertEquals(listOf("00:00:00:00:00:02", "00:00:00:00:00:03"), found)
        // The last published entry carries the -60 taken from the RSSI extra.
        assertEquals(-60, ClassicViewModel.bufferLive.value?.rssi)
        ClassicViewModel.disconnect()
    }
}
