package com.e.debugger.activity

import android.view.View
import android.widget.EditText
import app.ble.gatt.AppPrefs
import com.app.debugger.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SmartConfigActivityTest {

    // The chosen UUIDs would steer every later BLE connection
    @After
    fun tearDown() = listOf("auto_uuid_select", "uuid_notify", "uuid_write").forEach(AppPrefs::remove)

    @Test
    fun the_notify_uuid_picked_is_stored_and_shown_in_short_form() {
        val screen = Robolectric.buildActivity(SmartConfigActivity::class.java).setup().get()
        screen.binding.autoSelectSwitch.performClick()
        screen.binding.notifyUuidItem.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.U0).setText("0000ffe1-0000-1000-8000-00805f9b34fb")
        picker.findViewById<View>(R.id.a6).performClick()

        assertTrue(AppPrefs.getBoolean("auto_uuid_select"))
        assertEquals("0000ffe1-0000-1000-8000-00805f9b34fb", AppPrefs.getString("uuid_notify"))
        assertEquals("0xFFE1", screen.binding.notifyUuidText.text.toString())
    }

    @Test
    fun a_malformed_uuid_is_refused_and_the_stored_one_kept() {
        val screen = Robolectric.buildActivity(SmartConfigActivity::class.java).setup().get()
        screen.binding.writeUuidItem.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<EditText>(R.id.U0).setText("0000ffe2-0000")
        picker.findViewById<View>(R.id.a6).performClick()

        assertTrue(picker.isShowing)
        assertEquals("", AppPrefs.getString("uuid_write"))
        assertEquals("0xFFF2", screen.binding.writeUuidText.text.toString())
    }
}
