/*
 * Starts a payment and passes how it ended to every PayStateListener in the shared callbacks. pay
 * records itself as current. For pay type 1 it builds a PayReq from the order and sends it through
 * the WeChat API. If the app is missing, registration fails, sendReq returns false or the type is
 * any other value, it reports false at once. Otherwise currentCallback hands its PayCallback to
 * whoever receives the answer, and onResult clears current before notifying.
 */
package pay

import android.app.Activity
import com.e.debugger.data.OrderParams
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Pay type 1 is WeChat Pay through the WeChat app; its answer comes back through
 * WXPayEntryActivity. The other types have no payment service here and end unpaid.
 */
class PayManager {

    interface PayStateListener {
        fun onPayStateChanged(paying: Boolean)
    }

    interface PayCallback {
        fun onResult(success: Boolean)
    }

    class Callbacks {
        /**
         * A copy-on-write list lets listeners be added while notify is iterating.
         */
        private val listeners = CopyOnWriteArrayList<PayStateListener>()

        fun addCallback(listener: PayStateListener) {
            listeners.add(listener)
        }

        /**
         * onResult passes the payment's success as this value.
         */
        fun notify(paying: Boolean) {
            listeners.forEach { it.onPayStateChanged(paying) }
        }
    }

    private val callback = object : PayCallback {
        override fun onResult(success: Boolean) {
            release()
            callbacks.notify(success)
        }
    }

    fun pay(activity: Activity, orderParams: OrderParams, payType: Int) {
        // Set before sending, so currentCallback can find this manager when the answer arrives.
        current = this
        if (payType == 1) {
            val api = WXAPIFactory.createWXAPI(activity, orderParams.appId)
            if (api.isWXAppInstalled && api.registerApp(orderParams.appId)) {
                val req = PayReq().apply {
                    appId = orderParams.appId
                    partnerId = orderParams.partnerId
                    prepayId = orderParams.prepayId
                    packageValue = orderParams.packageValue
                    nonceStr = orderParams.nonceStr
                    timeStamp = orderParams.timeStamp
                    sign = orderParams.sign
                }
                // A sent request leaves current set until its result comes back.
                if (api.sendReq(req)) return
            }
        }
        // Each failure path above ends here with false.
        callback.onResult(false)
    }

    fun release() {
        // Only the manager in flight clears current, so an older instance cannot clear a newer
        // one.
        if (current === this) current = null
    }

    companion object {
        /**
         * Shared by every PayManager, so listeners hear all payments.
         */
        val callbacks = Callbacks()
        private var current: PayManager? = null

        fun currentCallback(): PayCallback? = current?.callback
    }
}
