package com.e.debugger.viewmodels

import android.app.Activity
import com.e.debugger.data.Product
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        assertEquals(32, order.sign.length)

        // No WeChat app here: the payment does not happen, and the server still has the order unpaid.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.startPay(activity, order, 1)
        assertEquals(false, viewModel.payInProgress.value)
        viewModel.checkOrder(order.orderId)
        viewModel.settle()
        assertEquals(false, viewModel.checkResult.value)
    }
}
