package com.e.debugger.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.e.debugger.viewmodels.BlueToothSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlueToothSearchActivityTest {

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun the_first_device_found_is_shown_with_its_distance_from_the_rssi() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice("02:00:00:00:00:09")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06)), -84, 1_000L))
        BlueToothSearchViewModel.mode = 1

        val finder = Robolectric.buildActivity(BlueToothSearchActivity::class.java).setup().get()
        until { finder.binding.macText.text.toString() == device.address }
        // -84 dBm is 25 dB below the one-metre level: ten metres
        assertEquals("-84dBm\nAbout 10.00 m", finder.binding.rssiText.text.toString())
        BlueToothSearchViewModel.disconnect()
    }
}
