/*
 * Builds one QQ and one WeChat login handler that share the same activity and callback. It routes
 * start requests, activity results and WeChat callback cleanup to those handlers.
 */
package login

import android.app.Activity
import android.content.Intent
import callback.LoginCallback

/**
 * 登录管理器
 * 统一管理QQ登录和微信登录
 */
class LoginManager(activity: Activity, callback: LoginCallback) {

    var qqLogin = QqLogin(activity, callback)
    var wechatLogin = WechatLogin(activity, callback)

    /**
     * 开始登录，1 为QQ登录，2 为微信登录
     */
    fun startLogin(loginType: Int) {
        // Type 1 starts QQ and type 2 starts WeChat; any other value does nothing, and no callback
        // fires.
        when (loginType) {
            1 -> qqLogin.login()
            2 -> wechatLogin.login()
            else -> {}
        }
    }

    /**
     * 处理Activity结果
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ登录的请求码
        if (requestCode == 11101) {
            qqLogin.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 清除微信授权回调
     */
    fun clearCallback() {
        // Empties the static slot shared by all WechatLogin instances, whose callback captures the
        // last WechatLogin that called login.
        WechatLogin.authCallback = null
    }
}
