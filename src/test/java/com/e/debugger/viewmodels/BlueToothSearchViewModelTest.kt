/*
 * Checks classic discovery in BlueToothSearchViewModel with mode set to 2. After the scan starts
 * and permissions are handled, it must report Scanning. An ACTION_FOUND broadcast for a classic
 * device must then reach bufferLive with its address and RSSI. Both BlueToothSearchViewModel and
 * ClassicViewModel are disconnected at the end.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import app.json.BleState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlueToothSearchViewModelTest {

    @Test
    fun the_finder_lists_what_the_classic_discovery_finds() {
        val adapter = bluetoothOn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BlueToothSearchViewModel.mode = 2
        BlueToothSearchViewModel.startScan()
        BlueToothSearchViewModel.onRequestPermissions(activity)
        // The broadcast is sent only after Scanning is reported, so discovery is running when the
        // device arrives.
        waitUntil { BlueToothSearchViewModel.responseLive.value == BleState.Scanning }

        val device = adapter.getRemoteDevice("00:00:00:00:00:0A")
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        activity.sendBroadcast(
            Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (-70).toShort())
        )
        waitUntil { BlueToothSearchViewModel.bufferLive.value?.mac == "00:00:00:00:00:0A" }
        assertEquals(-70, BlueToothSearchViewModel.bufferLive.value?.rssi)
        BlueToothSearchViewModel.disconnect()
        ClassicViewModel.disconnect()
    }
}
