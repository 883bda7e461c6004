package com.e.debugger.activity

import app.ble.gatt.AdManager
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

@RunWith(RobolectricTestRunner::class)
class ProductActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun buying_makes_an_unpaid_order_and_vip_comes_only_with_the_payment() {
        signIn("product-user")
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        waitUntil { activity.binding.recyclerView.adapter!!.itemCount > 0 }
        activity.binding.checkAgreement.isChecked = true
        activity.binding.btnPay.performClick()
        waitUntil { viewModel.payInProgress.value == false }
        assertEquals(false, viewModel.payInProgress.value)
        val orderId = viewModel.orderParamsData.value!!.orderId

        viewModel.checkOrder(orderId)
        waitUntil { viewModel.checkResult.value != null }
        assertEquals(false, viewModel.checkResult.value)
        assertFalse(AdManager.isVip())

        server.api.markOrderPaid(orderId)
        viewModel.checkOrder(orderId)
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(AdManager.isVip())
    }
}
