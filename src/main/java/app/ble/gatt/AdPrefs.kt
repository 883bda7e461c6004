package app.ble.gatt

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Whether the ad SDK has started, so that ads may be requested; the ready callback is told once a
 * start attempt has answered, whether it succeeded or not.
 */
object AdPrefs {
    private var readyCallback: (() -> Unit)? = null

    fun isReady(): Boolean = TTAdSdk.isSdkReady()

    fun setReadyCallback(callback: (() -> Unit)?) {
        readyCallback = callback
    }

    fun loadAd(activity: Activity) {
        // When the SDK has already started, the callback runs at once and no new start is made.
        if (isReady()) {
            readyCallback?.invoke()
            return
        }
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                readyCallback?.invoke()
            }

            // A failure answers too, so a waiting caller always hears back. isReady() tells the
            // outcome.
            override fun fail(code: Int, message: String?) {
                readyCallback?.invoke()
            }
        })
    }

    /**
     * A start still answering after this finds no callback to call.
     */
    fun release() {
        readyCallback = null
    }

    /** Stores the personalised-ads choice ("1" allowed, "0" not) that the ad SDK is given. */
    fun setPersonalizedAds(allow: String) {
        AppPrefs.putString("personal_ads_type", allow)
    }
}
