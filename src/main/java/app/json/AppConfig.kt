package app.json

/**
 * Tile types must stay distinct, since each one picks a laboratory page.
 */
object AppConfig {
    fun qqAppId(): String = "YOUR_QQ_APP_ID"

    fun wechatAppId(): String = "YOUR_WECHAT_APP_ID"

    /** The laboratory page's tiles. */
    const val typeCustomerUi = 1
    const val typeBleSearch = 2
    const val typeBluetoothSlave = 3
    const val typeBleDevice = 4
    const val typeIpList = 5
    const val typeWeb = 6

    /** How many points a waveform shows at once. */
    fun getChartRange(): Int = 100
}
