/*
 * Tests the sign-in screen against the ServerRule server, starting each test with no user signed
 * in. signInWithQq registers the QQ package, ticks the agreement box and taps the top panel. It
 * then answers the started request for result with a canned token and waits for the screen to
 * close. The tests check the resulting user, the follow-on product screen when toBuy is set, and
 * the refusal toast for WeChat when its app is absent.
 */
package com.e.debugger.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import com.app.debugger.R
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun setUp() {
        AdManager.clearUser()
    }

    private fun signInWithQq(toBuy: Boolean): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("toBuy", toBuy)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The package is registered before the panel tap, so it is present when the screen acts on
        // the click.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        activity.binding.checkBox.isChecked = true
        activity.binding.topPanel.performClick()

        // QQ's answer to the sign-in request.
        val answer = """{"access_token":"qq-token","expires_in":"7776000","openid":"qq-screen-user"}"""
        // The tap launched an activity for result; its intent is replayed with RESULT_OK and the
        // JSON under key_response, as if the other app had returned.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("key_response", answer))
        // The token is handled asynchronously after the result arrives, so the test polls until
        // the screen finishes.
        waitUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun qq_sign_in_keeps_the_server_user_and_closes() {
        assertTrue(signInWithQq(false).isFinishing)
        assertEquals(1, AdManager.currentUser!!.userType)
    }

    @Test
    fun a_sign_in_started_to_buy_goes_on_to_the_product_page() {
        val activity = signInWithQq(true)
        // With toBuy true, the next activity started after sign-in must be ProductActivity.
        assertEquals(ProductActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wechat_sign_in_without_the_wechat_app_signs_nobody_in() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.checkBox.isChecked = true
        activity.binding.bottomPanel.performClick()
        // The refusal shows as a toast, so the test waits for any toast text before comparing it
        // with string R5.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(ResourceHelper.getString(R.string.R5), ShadowToast.getTextOfLatestToast())
        assertNull(AdManager.currentUser)
        assertFalse(activity.isFinishing)
    }
}
