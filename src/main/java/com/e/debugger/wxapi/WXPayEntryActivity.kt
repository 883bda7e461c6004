/*
 * Receives WeChat Pay results, reports them to the callback PayManager.currentCallback returns,
 * then closes. onCreate hands the launching intent to the API, which then calls onResp.
 */
package com.e.debugger.wxapi

import android.app.Activity
import android.os.Bundle
import app.json.AppConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayManager

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId(), false)
        try {
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResp(resp: BaseResp) {
        //微信支付回调
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The result is reduced to a Boolean that is true only for ERR_OK, so cancel and
            // failure both give false; with no current callback the result is dropped.
            val callback = PayManager.currentCallback()
            callback?.onResult(resp.errCode == BaseResp.ErrCode.ERR_OK)
        }
        // Finishes for every response type, paid or not.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

}
