/*
 * Tests the settings screen with a signed-in user against the ServerRule server. openAccountSheet
 * signs in, opens the screen and taps the logout item; click then presses buttons by id in
 * whatever dialog is latest. The tests cover logging out, deleting the account through a second
 * click, and picking a language, which starts PhoenixActivity to restart the app.
 */
package com.e.debugger.activity

import android.view.View
import android.widget.RadioGroup
import app.ble.gatt.AdManager
import com.app.debugger.R
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.signIn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val server = ServerRule()

    private fun openAccountSheet(): SettingActivity {
        signIn("setting-user")
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            .also { it.binding.logoutItem.performClick() }
    }

    /**
     * Always acts on the latest dialog, so after c3 the a6 click lands on whatever dialog c3
     * opened.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun logout_from_the_account_sheet_clears_the_user() {
        val activity = openAccountSheet()
        click(R.id.R5)
        // Logout is checked with no wait, so the user must already be cleared when the click
        // returns.
        assertNull(AdManager.currentUser)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun a_confirmed_account_deletion_is_done_on_the_server() {
        val activity = openAccountSheet()
        click(R.id.c3)
        click(R.id.a6)
        // Deletion goes through the server, so the test waits for the screen to finish before
        // checking the user.
        waitUntil { activity.isFinishing }
        assertNull(AdManager.currentUser)
    }

    @Test
    fun choosing_a_language_restarts_the_app_in_it() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.binding.languageItem.performClick()
        // Checking B4 in the Q4 group is the only input; no confirm button is pressed before the
        // restart is expected.
        ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.Q4).check(R.id.B4)
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        // A screen started afresh (as after the restart) shows the Simplified Chinese strings.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The expected text is the Simplified Chinese laboratory label, so this passes only if the
        // chosen language applies to screens built afterwards.
        assertEquals("实验室", main.binding.tvLaboratory.text.toString())
    }
}
