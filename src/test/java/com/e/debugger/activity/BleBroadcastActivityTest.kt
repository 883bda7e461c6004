/*
 * Robolectric tests of the broadcast detail screen. The first feeds one shadow scan result through
 * BleViewModel and checks the record rows and the first RSSI point of the chart. The second builds
 * a device with two samples directly and checks that chart x values follow the sample timestamps.
 */
package com.e.debugger.activity

import android.app.Activity
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import app.json.BroadcastInfo
import app.json.DeviceInfo2
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleBroadcastActivityTest {

    @Test
    fun a_scanned_device_shows_its_advertising_records_and_rssi_point() {
        val adapter = bluetoothOn()
        val device = adapter.getRemoteDevice("02:00:00:00:00:05")
        val advertising = byteArrayOf(2, 0x01, 0x06, 3, 0x09, 'B'.code.toByte(), 'c'.code.toByte())
        // The shadow scanner reports this result once a scan starts; its rssi of -61 is the value
        // the chart must plot.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertising), -61, 1_000L))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BleViewModel.startScan()
        BleViewModel.onRequestPermissions(activity)
        // Results are delivered asynchronously, so the test polls until the scanned address
        // appears.
        waitUntil { BleViewModel.bufferLive.value?.mac == device.address }

        BleBroadcastActivity.start(activity, BleViewModel.bufferLive.value!!)
        val screen = Robolectric.buildActivity(BleBroadcastActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        // A header row, then the flags and the name records
        assertEquals(BleViewModel.bufferLive.value!!.rssiList.map { r -> r.rawDataList.map { it.getType() } }.toString(),
            3, screen.binding.e.adapter!!.itemCount)
        assertEquals(1, screen.binding.d.data.o())
        assertEquals(-61f, screen.binding.d.data.dataSets[0].entries[0].y)
        // Ends the scan so the shared view model does not carry it into other tests.
        BleViewModel.disconnect()
    }

    @Test
    fun samples_two_and_a_half_seconds_apart_are_plotted_two_and_a_half_apart() {
        // The timestamps are nanoseconds: 3_500_000_000 − 1_000_000_000 = 2.5e9 ns = 2.5 s apart.
        val samples = arrayListOf(1_000_000_000L, 3_500_000_000L).map { BroadcastInfo("0x", arrayListOf(), -60, it) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built directly with type 4, so no scan is needed.
        BleBroadcastActivity.start(activity, DeviceInfo2(4, "Tag", "02:00:00:00:00:06", rssiList = ArrayList(samples)))
        val screen = Robolectric.buildActivity(BleBroadcastActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        // The first sample sits at 0, and the second at (3.5e9 − 1e9) / 1e9 = 2.5.
        assertEquals(listOf(0f, 2.5f), screen.binding.d.data.dataSets[0].entries.map { it.h() })
    }
}
