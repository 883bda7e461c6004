package com.e.debugger.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.e.debugger.viewmodels.BleViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BleBroadcastActivityTest {

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun a_scanned_device_shows_its_advertising_records_and_rssi_point() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("02:00:00:00:00:05")
        val advertising = byteArrayOf(2, 0x01, 0x06, 3, 0x09, 'B'.code.toByte(), 'c'.code.toByte())
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertising), -61, 1_000L))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BleViewModel.startScan()
        BleViewModel.onRequestPermissions(activity)
        until { BleViewModel.bufferLive.value?.mac == device.address }

        BleBroadcastActivity.start(activity, BleViewModel.bufferLive.value!!)
        val screen = Robolectric.buildActivity(BleBroadcastActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        // A header row, then the flags and the name records
        assertEquals(BleViewModel.bufferLive.value!!.rssiList.map { r -> r.rawDataList.map { it.getType() } }.toString(),
            3, screen.binding.e.adapter!!.itemCount)
        assertEquals(1, screen.binding.d.data.o())
        assertEquals(-61f, screen.binding.d.data.dataSets[0].entries[0].y)
        BleViewModel.disconnect()
    }
}
