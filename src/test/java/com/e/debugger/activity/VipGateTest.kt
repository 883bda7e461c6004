/*
 * Checks where the VIP prompt on HelperActivity sends the user. A signed-in user who is not VIP
 * goes to ProductActivity, and a signed-out user goes to LoginActivity. Both tests go through
 * pressVipButton, which opens the prompt, clicks its button and reads which activity was started.
 */
package com.e.debugger.activity

import android.os.Looper
import app.ble.gatt.AdManager
import com.app.debugger.R
import com.e.debugger.viewmodels.ServerRule
import com.e.debugger.viewmodels.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipGateTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The helper fails unless showVip reports that it showed the dialog. It then clicks view a6 in
     * the newest dialog and idles the main looper, so that any posted navigation runs before the
     * started activity is read. It returns null if nothing was started.
     */
    private fun pressVipButton(activity: BaseActivity<*, *>): String? {
        assertTrue(activity.showVip())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.a6).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun a_signed_in_non_vip_user_is_sent_to_the_product_page() {
        signIn("gate-user")
        val activity = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        // This guards the premise of the test: signIn alone must not grant VIP, or the product
        // page would not be the expected target.
        assertFalse(AdManager.isVip())
        assertEquals(ProductActivity::class.java.name, pressVipButton(activity))
    }

    @Test
    fun a_signed_out_user_is_sent_to_login() {
        AdManager.clearUser()
        val activity = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, pressVipButton(activity))
    }
}
