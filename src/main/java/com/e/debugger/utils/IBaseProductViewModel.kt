package com.e.debugger.utils

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.e.debugger.data.OrderParams

/**
 * Results come back only through the callback given to registerCallback, typed as Any.
 */
abstract class IBaseProductViewModel : ViewModel() {

    abstract fun loadProductData()

    abstract fun loadOrderParams(goodsId: Int, payType: Int)

    abstract fun registerCallback(callback: (Any) -> Unit)

    abstract fun startPay(activity: Activity, orderParams: OrderParams, payType: Int)

    abstract fun checkOrder(orderId: String)
}
