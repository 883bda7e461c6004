/*
 * Checks that choosing the fixed-length split on its screen both saves split_package_type 3 and
 * changes how SplitManager cuts incoming data. The screen is reached from the operation page's log
 * options. Length 3 is saved through the title action. Seven bytes posted through SplitManager
 * then reach the callback as two 3-byte frames.
 */
package com.e.debugger.activity

import android.view.View
import app.ble.gatt.AppPrefs
import app.json.DeviceInfo2
import com.app.debugger.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import split.BufferOnlySplit
import split.SplitManager
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SplitPackageStrategyActivityTest {

    // The strategy is kept by the SplitManager object and prefs, which outlive a test.
    @After
    fun restoreDefaultStrategy() {
        closeOpened()
        // Type 1 and BufferOnlySplit are put back together, so the stored preference and the
        // manager's strategy agree for the next test.
        AppPrefs.putInt("split_package_type", 1)
        SplitManager.switchTo(BufferOnlySplit)
    }

    @Test
    fun the_fixed_length_strategy_saved_on_screen_cuts_what_a_device_sends() {
        // Opened from the first item of the operation page's log options.
        val operation = openOperation(DeviceInfo2(7, "peer", "127.0.0.1", 9)).get()
        operation.binding.includeLog.tvLogOption.performClick()
        // R5 in the log options dialog is what starts the strategy screen whose intent is used
        // next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.R5).performClick()
        val screen = Robolectric.buildActivity(SplitPackageStrategyActivity::class.java, shadowOf(operation).nextStartedActivity).setup().get()
        screen.binding.rbLength.performClick()
        screen.binding.etLength.setText("3")
        screen.binding.titleLayout.tvAction.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(3, AppPrefs.getInt("split_package_type"))

        // A thread-safe list, since the callback is run from SplitManager's handler.
        val frames = CopyOnWriteArrayList<List<Byte>>()
        SplitManager.setCallback(object : SplitManager.ServiceCallback {
            override fun onOperation(operateUUID: String, serviceUUID: String, client: Boolean, data: ByteArray) {
                frames += data.toList()
            }
        })
        SplitManager.postOperation("op", "service", true, byteArrayOf(1, 2, 3, 4, 5, 6, 7))
        // Running the handler's looper delivers the posted operation before the assertion.
        shadowOf(SplitManager.handler.looper).idle()
        // Seven bytes cut at length 3 give [1,2,3] and [4,5,6]; the leftover byte 7 has not been
        // delivered as a frame at this point.
        assertEquals(listOf(listOf<Byte>(1, 2, 3), listOf<Byte>(4, 5, 6)), frames)
    }
}
