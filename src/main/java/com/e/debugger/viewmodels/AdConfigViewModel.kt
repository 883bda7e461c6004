/*
 * Fetches the ad config from the API, saves it as JSON under "ad_config" in preferences, and on
 * the main thread publishes it to a private LiveData, calls AdConfig2.refreshConfig and reports
 * success. fetchConfig hands its callback straight through. refreshConfig keeps the callback in
 * pendingCallback, which it shares with a main-looper handler that reports false after 2000 ms.
 */
package com.e.debugger.viewmodels

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiServiceFactory
import com.e.debugger.data.AdConfig
import com.e.debugger.data.launchWithRetry
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppPrefs
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdConfigViewModel : ViewModel() {
    private val configLiveData = MutableLiveData<AdConfig?>()
    /**
     * Set to null right after each report, so whichever comes later, the response or the timeout,
     * finds nothing to call.
     */
    private var pendingCallback: ((Boolean) -> Unit)? = null
    // Reports failure to the pending callback if no answer arrives in time.
    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            pendingCallback?.invoke(false)
            pendingCallback = null
        }
    }

    fun fetchConfig(callback: ((Boolean) -> Unit)?) {
        viewModelScope.launchWithRetry({
            val resp = ApiServiceFactory.create().getAdConfig()
            // On missing data this reports false without switching to the main dispatcher.
            if (resp.data == null) { callback?.invoke(false); return@launchWithRetry }
            AppPrefs.putString("ad_config", JsonUtils.toJson(resp.data))
            withContext(Dispatchers.Main) {
                configLiveData.value = resp.data
                AdConfig2.refreshConfig()
                callback?.invoke(true)
            }
        }) {
            callback?.invoke(false)
        }
    }

    fun refreshConfig(callback: ((Boolean) -> Unit)?) {
        pendingCallback = callback
        // Clears any earlier queued timeout, so only this call's 2000 ms timer is pending;
        // otherwise an older timer could fire early against the new callback.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.sendEmptyMessageDelayed(0, 2000)
        viewModelScope.launchWithRetry({
            val resp = ApiServiceFactory.create().getAdConfig()
            if (resp.data == null) { pendingCallback?.invoke(false); pendingCallback = null; return@launchWithRetry }
            AppPrefs.putString("ad_config", JsonUtils.toJson(resp.data))
            withContext(Dispatchers.Main) {
                configLiveData.value = resp.data
                AdConfig2.refreshConfig()
                pendingCallback?.invoke(true)
                pendingCallback = null
            }
        }) {
            pendingCallback?.invoke(false)
            pendingCallback = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        pendingCallback = null
        // Drops the queued timeout so the handler cannot invoke anything after the ViewModel is
        // cleared.
        timeoutHandler.removeCallbacksAndMessages(null)
    }
}
