package app.json

object AppConfig {
    fun qqAppId(): String = "YOUR_QQ_APP_ID"

    fun wechatAppId(): String = "YOUR_WECHAT_APP_ID"
}
