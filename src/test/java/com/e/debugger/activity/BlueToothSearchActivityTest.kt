/*
 * Checks that the finder screen shows the MAC of the first scanned device, and its signal strength
 * with a distance worked from the RSSI.
 */
package com.e.debugger.activity

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.e.debugger.viewmodels.BlueToothSearchViewModel
import com.e.debugger.viewmodels.bluetoothOn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlueToothSearchActivityTest {

    @Test
    fun the_first_device_found_is_shown_with_its_distance_from_the_rssi() {
        val adapter = bluetoothOn()
        val device = adapter.getRemoteDevice("02:00:00:00:00:09")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06)), -84, 1_000L))
        BlueToothSearchViewModel.mode = 1
        // The view models outlive a test: the finder's feed starts without the device another test saw last.
        BlueToothSearchViewModel.startScan()
        // Clearing the feed after startScan leaves only this scan's result to be shown.
        BlueToothSearchViewModel.bufferLive.value = null

        val finder = Robolectric.buildActivity(BlueToothSearchActivity::class.java).setup().get()
        waitUntil { finder.binding.macText.text.toString() == device.address }
        // -84 dBm is 25 dB below the one-metre level: ten metres
        assertEquals("-84dBm\nAbout 10.00 m", finder.binding.rssiText.text.toString())
        // Ends the scan started above, since the view model outlives the test.
        BlueToothSearchViewModel.disconnect()
    }
}
