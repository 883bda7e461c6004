/*
 * Drives the feedback screen under Robolectric against the ServerRule server. A signed-in user's
 * typed text, once submitted, closes the screen and comes back as the only entry in the feedback
 * list. With no user, the same click leaves the screen open.
 */
package com.e.debugger.activity

import android.os.Looper
import app.ble.gatt.AdManager
import com.e.debugger.data.Feedback
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.signIn
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun typed_feedback_is_submitted_and_listed() {
        signIn("feedback-screen-user")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.contentInput.setText("Notify stays off after reconnect")
        activity.binding.submitButton.performClick()
        // Submission completes asynchronously, so the test polls until the screen finishes instead
        // of asserting straight after the click.
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)

        val list = Robolectric.buildActivity(FeedbackListActivity::class.java).setup().get()
        val adapter = list.binding.recyclerView.adapter as com.e.debugger.adapters.FeedbackAdapter
        // The list is filled after setup, so the test waits for a non-empty adapter before
        // comparing contents.
        waitUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Notify stays off after reconnect"), adapter.data.map { (it as Feedback).content })
    }

    @Test
    fun a_signed_out_user_cannot_submit() {
        // AdManager holds the user across tests, so this one clears it to start signed out.
        AdManager.clearUser()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.contentInput.setText("Anonymous note")
        activity.binding.submitButton.performClick()
        // Nothing is awaited here; draining the main looper once lets any posted result run before
        // asserting that the screen stayed open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}
