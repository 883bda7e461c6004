/*
 * Runs WeChat sign-in. init creates and registers an IWXAPI for AppConfig.wechatAppId. login
 * stores an auth callback in the companion and sends a SendAuth request. The callback's onSuccess
 * saves the returned code and exchanges it through the app's login API, and results reach
 * LoginCallback with login type 2.
 */
package login

import android.app.Activity
import api.ApiServiceFactory
import base.BaseLogin
import callback.LoginCallback
import com.app.debugger.R
import com.e.debugger.data.User
import com.e.debugger.data.launchWithRetry
import com.e.debugger.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.json.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ble.gatt.ResourceHelper

/**
 * 微信登录实现
 */
class WechatLogin(activity: Activity, callback: LoginCallback) : BaseLogin(activity, callback) {
    private var wxApi: IWXAPI
    private var code = ""

    /**
     * Holds one callback slot for the whole process, shared by every instance; each login call
     * replaces it.
     */
    companion object {
        /** 当前的微信授权回调 */
        var authCallback: WXEntryActivity.AuthCallback? = null
    }

    init {
        wxApi = WXAPIFactory.createWXAPI(activity, AppConfig.wechatAppId(), true)
        wxApi.registerApp(AppConfig.wechatAppId())
    }

    /**
     * 显示错误提示
     */
    private fun showError() {
        callback.onLoginFailed(2, ResourceHelper.getString(R.string.i2))
    }

    /**
     * 执行微信登录
     */
    fun login() {
        // The callback is set before the install check, so the slot is replaced even when no
        // request is sent.
        authCallback = object : WXEntryActivity.AuthCallback {
            override fun onSuccess(code: String) {
                // The code is stored before fetchWechatUserInfo runs, because the API call reads
                // this field.
                this@WechatLogin.code = code
                fetchWechatUserInfo()
            }
            override fun onFail() {
                // 微信登录失败
                showError()
            }
            override fun onCancel() {
                callback.onLoginCancel(2)
            }
        }
        if (!wxApi.isWXAppInstalled) {
            callback.onLoginFailed(2, ResourceHelper.getString(R.string.R5))
            return
        }

        // 构造请求内容,发起授权请求
        val req = SendAuth.Req()
        // snsapi_userinfo requests user-info authorization; state is a fixed string sent along
        // with the request.
        req.scope = "snsapi_userinfo"
        req.state = "eDebuggerStateRandom"
        wxApi.sendReq(req)
    }

    /**
     * 获取微信用户信息
     */
    fun fetchWechatUserInfo() {
        CoroutineScope(Dispatchers.Main).launch {
            callback.onLoginStart()
        }
        // The auth code goes in the token argument and openId is empty, unlike the QQ flow, which
        // sends both.
        CoroutineScope(Dispatchers.IO).launchWithRetry(
            block = {
                val response = ApiServiceFactory.create().login(2, "", code)
                val userInfo: User? = response.data
                withContext(Dispatchers.Main) {
                    // A failed status or a null user reports the generic error with code 2.
                    if (response.isSuccess() && userInfo !== null) {
                        callback.onLoginSuccess(2, userInfo)
                    } else {
                        showError()
                    }
                }
            },
            callback = {
                CoroutineScope(Dispatchers.Main).launch {
                    showError()
                }
            }
        )
    }
}
