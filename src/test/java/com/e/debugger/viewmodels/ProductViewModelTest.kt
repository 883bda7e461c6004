/*
 * Tests ProductViewModel's ordering against ServerRule's server, with a WeChat user signed in
 * before each test. The first test orders the first listed product, tries to pay without the
 * WeChat app, and checks that the server still has the order unpaid. The second test orders
 * product 4, marks the order paid on the server, and follows the result to the Me tab of
 * MainActivity.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.app.debugger.R
import com.e.debugger.activity.MainActivity
import com.e.debugger.data.Product
import com.e.debugger.fragment.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun setUp() {
        signIn("buyer")
    }

    @Test
    fun an_order_is_made_and_checks_unpaid() {
        val viewModel = ProductViewModel()
        viewModel.loadProductData()
        viewModel.settle()
        val product = (viewModel.productData.value as List<*>).first() as Product

        viewModel.loadOrderParams(product.productId, 1)
        viewModel.settle()
        val order = viewModel.orderParamsData.value!!
        // The server signs the order with an MD5 digest written as two hex characters per byte, so
        // its 16 bytes give 32 characters.
        assertEquals(32, order.sign.length)

        // No WeChat app here: the payment does not happen, and the server still has the order unpaid.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.startPay(activity, order, 1)
        assertEquals(false, viewModel.payInProgress.value)
        viewModel.checkOrder(order.orderId)
        viewModel.settle()
        // The server's order stays unpaid until markOrderPaid is called, so checkOrder publishes
        // false.
        assertEquals(false, viewModel.checkResult.value)
    }

    @Test
    fun a_forever_purchase_shows_as_a_lifetime_member_on_the_me_tab() {
        val viewModel = ProductViewModel()
        viewModel.loadOrderParams(4, 1) // 4: "VIP forever" in the server's products
        viewModel.settle()
        // markOrderPaid pushes the account's VIP expiry forward by the product's days and sets its
        // roleId. The next user info the app reads therefore reports VIP.
        server.api.markOrderPaid(viewModel.orderParamsData.value!!.orderId)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking the tab brings up MeFragment. Its VIP tip appears only after the user is
        // loaded, hence the wait on the next line.
        main.binding.meTab.performClick()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        waitUntil { me.binding.vipTip.visibility == View.VISIBLE }
        me.binding.vipTip.performClick()
        assertEquals("You are a lifetime VIP member", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.c6).text.toString())
    }
}
