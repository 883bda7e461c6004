/*
 * Walks one purchase through the product screen against the ServerRule server. After products
 * load, the agreement is ticked, the first pay type chosen and pay tapped, which leaves an order
 * id. A reported payment then opens a result dialog whose a6 button rechecks the order. The dialog
 * stays up and the user stays non-VIP until the server marks that order paid.
 */
package com.e.debugger.activity

import android.view.View
import android.widget.TextView
import app.ble.gatt.AdManager
import com.app.debugger.R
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
import org.robolectric.shadows.ShadowDialog
import pay.PayManager

@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun buying_makes_an_unpaid_order_and_paid_checks_again_until_the_server_has_the_payment() {
        signIn("product-user")
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        waitUntil { activity.binding.recyclerView.adapter!!.itemCount > 0 }
        activity.binding.checkAgreement.isChecked = true
        activity.binding.layoutPayType1.performClick()
        activity.binding.btnPay.performClick()
        // The order id is read only after payInProgress turns false, once the pay request has
        // ended.
        waitUntil { viewModel.payInProgress.value == false }
        assertEquals(false, viewModel.payInProgress.value)
        val orderId = viewModel.orderParamsData.value!!.orderId

        // WeChat reports the payment made: the order is checked, still unpaid, and the payment result dialog asks.
        PayManager.callbacks.notify(true)
        // The wait requires a6 in the latest showing dialog, not just any showing dialog.
        waitUntil { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View?>(R.id.a6) != null } }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Has the payment been completed?", dialog.findViewById<TextView>(R.id.c6).text.toString())
        dialog.findViewById<View>(R.id.a6).performClick()
        // The server still has the order unpaid at this first a6 click, so the dialog is expected
        // to stay up.
        waitUntil { dialog.isShowing }
        assertTrue(dialog.isShowing)
        assertFalse(AdManager.isVip())

        // markOrderPaid changes only the test server's record of this order; the second a6 click
        // then sees it paid, which closes the screen and makes the user VIP.
        server.api.markOrderPaid(orderId)
        dialog.findViewById<View>(R.id.a6).performClick()
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(AdManager.isVip())
    }
}
