/*
 * Receives the result of a WeChat sign-in, passes it to the callback held by WechatLogin, then
 * closes. onCreate builds the API with the app id and hands it the launching intent, which leads
 * to onResp. Only send-auth responses reach the callback.
 */
package com.e.debugger.wxapi

import android.app.Activity
import android.os.Bundle
import app.json.AppConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import login.WechatLogin

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Outcome of a sign-in: success carries the auth code, while failure and cancel carry nothing.
     */
    interface AuthCallback {

        fun onSuccess(code: String)
        fun onFail()
        fun onCancel()
    }

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId(), false)
        // An exception while handling the intent is printed, and the activity stays open since
        // finish is only reached through onResp.
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val authResp = resp as SendAuth.Resp
            val code = authResp.code
            // ERR_OK maps to onSuccess, user cancel to onCancel, and every other error code to
            // onFail.
            when (authResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    val callback = WechatLogin.authCallback
                    callback?.onSuccess(code!!)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    val callback = WechatLogin.authCallback
                    callback?.onCancel()
                }

                else -> {
                    val callback = WechatLogin.authCallback
                    callback?.onFail()
                }
            }
        }
        // Runs for every response type, so the activity also closes for commands it ignores.
        finish()
    }

    override fun onReq(req: BaseReq) {}

}
