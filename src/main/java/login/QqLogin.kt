/*
 * Runs QQ sign-in in two stages. login hands the SDK object, built from AppConfig.qqAppId, one
 * shared listener, and handleActivityResult passes activity results to s5.d_2.k along with that
 * same listener. The listener's success branch parses access_token and openid into fields, then
 * calls the app's login API with them. Outcomes go to LoginCallback with login type 1:
 * onLoginStart before the API request, then onLoginSuccess, onLoginFailed or onLoginCancel.
 */
package login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import api.ApiServiceFactory
import base.BaseLogin
import callback.LoginCallback
import com.app.debugger.EDebuggerApplication
import com.app.debugger.R
import com.e.debugger.data.User
import com.e.debugger.data.launchWithRetry
import app.json.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.ble.gatt.ResourceHelper

/**
 * QQ登录实现
 */
class QqLogin(activity: Activity, callback: LoginCallback) : BaseLogin(activity, callback) {

    private val tencent: s5.d_2 = s5.d_2.e(AppConfig.qqAppId(), EDebuggerApplication.instance)

    /**
     * Filled by parseLoginJson and read by fetchUserInfo; parsing must happen first, since the API
     * request sends whatever these fields hold.
     */
    private var openId = ""
    private var accessToken = ""

    private val listener: s5.c_2 = object : s5.c_2 {
        override fun a(uiError: s5.e_2?) {
            // API response error
            showLoginError()
        }

        override fun b(response: Any?) {
            // A null response fails with code 1; otherwise it is cast to JSONObject, parsed, and
            // the user fetch follows.
            if (response == null) {
                showLoginError()
                return
            }

            // 解析JSON响应
            parseLoginJson(response as JSONObject)
            // 获取用户信息
            fetchUserInfo()
        }

        override fun onCancel() {
            callback.onLoginCancel(1)
        }
    }

    /**
     * 执行QQ登录
     */
    fun login() {
        // If the SDK check on the activity fails, failure is reported and no login request is
        // made.
        if (!tencent.h(activity)) {
            callback.onLoginFailed(1, ResourceHelper.getString(R.string.H3))
            return
        }
        // 登录请求使用全量权限列表
        tencent.i(activity, "all", listener)
    }

    /**
     * 显示登录错误
     */
    private fun showLoginError() {
        callback.onLoginFailed(1, ResourceHelper.getString(R.string.i2))
    }

    /**
     * 处理Activity结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Receives the same listener instance that login passed to tencent.i.
        s5.d_2.k(requestCode, resultCode, data, listener)
    }

    private fun parseLoginJson(response: JSONObject) {
        try {
            // optString yields an empty string for absent keys, so missing fields fall into the
            // isEmpty check below; expires_in is only checked, never stored.
            accessToken = response.optString("access_token")
            val expiresIn = response.optString("expires_in")
            openId = response.optString("openid")

            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(expiresIn) || TextUtils.isEmpty(openId)) {
                showLoginError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showLoginError()
        }
    }

    /**
     * 获取用户信息
     */
    fun fetchUserInfo() {
        // onLoginStart is posted to Main in its own scope while the request runs on IO.
        CoroutineScope(Dispatchers.Main).launch {
            callback.onLoginStart()
        }
        // QQ接口 userinfo
        CoroutineScope(Dispatchers.IO).launchWithRetry(
            block = {
                val response = ApiServiceFactory.create().login(1, openId, accessToken)
                val userInfo: User? = response.data

                withContext(Dispatchers.Main) {
                    // Success needs both a success status and a non-null user; if either is
                    // missing, the generic error is reported. tencent.j runs after this block only
                    // if the request did not throw.
                    if (response.isSuccess() && userInfo != null) {
                        callback.onLoginSuccess(1, userInfo)
                    } else {
                        showLoginError()
                    }
                }
                tencent.j(activity)
            },
            callback = {
                CoroutineScope(Dispatchers.Main).launch {
                    // The failure handler posts the error to Main so the callback runs on the main
                    // thread.
                    showLoginError()
                }
            }
        )
    }
}
