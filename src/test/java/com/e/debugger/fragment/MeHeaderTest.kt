/*
 * Checks the header of the Me tab in MainActivity for a signed-out user and for a VIP user who
 * logged in with login type 1. setUp clears any saved user before each test. openMe switches to
 * the tab and idles, so the fragment is attached before it is looked up. The VIP case logs in
 * against the ServerRule server and saves that user, then buys VIP on the server and reads the
 * expiry back from the details dialog.
 */
package com.e.debugger.fragment

import android.widget.TextView
import api.ApiServiceFactory
import app.ble.gatt.AdManager
import app.ble.gatt.ResourceHelper
import app.ble.gatt.UserHelper
import com.app.debugger.R
import com.e.debugger.activity.LoginActivity
import com.e.debugger.activity.MainActivity
import com.e.debugger.activity.StartTest.Companion.idle
import com.e.debugger.viewmodels.ServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class MeHeaderTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun setUp() = AdManager.clearUser()

    private fun openMe(): Pair<MainActivity, MeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.meTab.performClick()
        idle()
        // single fails if the Me fragment was not attached, or was attached more than once.
        return main to main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    }

    @Test
    fun the_signed_out_header_invites_to_log_in() {
        val (main, me) = openMe()
        assertTrue(me.binding.loginHint.isShown && me.binding.loginHint.text.isNotEmpty())
        me.binding.layoutLogin.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun a_qq_vip_sees_the_sign_in_kind_and_opens_the_vip_details() {
        // The login call is run blocking, and the !! fails the test if the response carries no
        // data.
        AdManager.saveUser(runBlocking { ApiServiceFactory.create().login(1, "me-openid", "me-token").data!! })
        // The vipExpiryDate of the returned user is what the details dialog text must end with.
        val user = server.buyVip()
        val (_, me) = openMe()
        assertEquals("QQ user", me.binding.tvUserDesc.text.toString())
        // isShown still holds for a view of zero size, so the height check makes sure the tip was
        // actually laid out.
        assertTrue(me.binding.vipTip.isShown && me.binding.vipTip.height > 0 && me.binding.vipText.text.isNotEmpty())
        me.binding.vipTip.performClick()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.c6).text.toString()
        // The dialog text must end with string K5 filled with the formatted expiry date; any text
        // before that part is not checked.
        assertTrue(content.endsWith(ResourceHelper.getString(R.string.K5, UserHelper.formatDate(user.vipExpiryDate))))
    }
}
