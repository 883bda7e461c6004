/*
 * Exposes product data, order parameters, payment progress and order-check results as LiveData for
 * a UI to observe. Each load method fetches through ApiServiceFactory inside viewModelScope via
 * launchWithRetry. It writes the result to its LiveData on the main dispatcher, and a trailing
 * block resets that LiveData. Payment is handed to a PayManager instance, and its state reaches
 * payInProgress through a static callback registry. The instance is released when the ViewModel is
 * cleared.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.e.debugger.data.OrderParams
import com.e.debugger.data.launchWithRetry
import com.e.debugger.utils.IBaseProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiServiceFactory
import pay.PayManager

class ProductViewModel : IBaseProductViewModel() {
    val productData = MutableLiveData<Any?>()
    val orderParamsData = MutableLiveData<OrderParams?>()
    val payInProgress = MutableLiveData<Boolean>()
    val checkResult = MutableLiveData<Boolean>()
    private val payManager = PayManager()

    init {
        // Mirror the payment state reported by PayManager
        PayManager.callbacks.addCallback(object : PayManager.PayStateListener {
            override fun onPayStateChanged(paying: Boolean) {
                payInProgress.value = paying
            }
        })
    }

    override fun loadOrderParams(goodsId: Int, payType: Int) {
        viewModelScope.launchWithRetry({
            // The request runs in the launched coroutine, and only the LiveData write moves to the
            // main dispatcher, because setting value must happen on the main thread.
            val data = ApiServiceFactory.create().getOrderParams(goodsId, payType).data
            withContext(Dispatchers.Main) {
                orderParamsData.value = data
            }
        }) {
            orderParamsData.value = null
        }
    }

    override fun loadProductData() {
        viewModelScope.launchWithRetry({
            withContext(Dispatchers.Main) {
                val data = ApiServiceFactory.create().getProductData().data
                productData.value = data
            }
        }) {
            productData.value = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the PayManager owned by this ViewModel once its scope ends.
        payManager.release()
    }

    override fun registerCallback(callback: (Any) -> Unit) {
    }

    override fun startPay(activity: Activity, orderParams: OrderParams, payType: Int) {
        payManager.pay(activity, orderParams, payType)
    }

    override fun checkOrder(orderId: String) {
        viewModelScope.launchWithRetry({
            // A missing data field counts as a failed check: null data becomes false, so observers
            // only ever receive true or false here.
            val data = ApiServiceFactory.create().checkOrder(orderId).data ?: false
            withContext(Dispatchers.Main) {
                checkResult.value = data
            }
        }) {
            checkResult.value = false
        }
    }
}
