package com.e.debugger.viewmodels

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import app.json.BleState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlueToothSearchViewModelTest {

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun the_finder_lists_what_the_classic_discovery_finds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BlueToothSearchViewModel.mode = 2
        BlueToothSearchViewModel.startScan()
        BlueToothSearchViewModel.onRequestPermissions(activity)
        until { BlueToothSearchViewModel.responseLive.value == BleState.Scanning }

        val device = adapter.getRemoteDevice("00:00:00:00:00:0A")
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        activity.sendBroadcast(
            Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (-70).toShort())
        )
        until { BlueToothSearchViewModel.bufferLive.value?.mac == "00:00:00:00:00:0A" }
        assertEquals(-70, BlueToothSearchViewModel.bufferLive.value?.rssi)
        BlueToothSearchViewModel.disconnect()
        ClassicViewModel.disconnect()
    }
}
