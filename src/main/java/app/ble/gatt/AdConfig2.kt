/*
 * Holds the ad configuration parsed from the JSON stored under ad_config, an in-memory switch that
 * turns ads off, and a persisted new-install flag.
 */
package app.ble.gatt

import com.e.debugger.data.AdConfig
import ads.AdIds
import app.json.JsonUtils

object AdConfig2 {
    /**
     * Parsed on first access, while refreshConfig re-reads the stored JSON and sets configLoaded.
     */
    var config: AdConfig = loadConfig()
        private set
    var configLoaded = false
    private var adsDisabled = false

    private fun loadConfig(): AdConfig {
        val json =
            AppPrefs.getString("ad_config", "{}")
        return JsonUtils.fromJson<AdConfig>(
            json,
            AdConfig::class.java
        )
    }

    val adIds: AdIds
        get() = config.adIds ?: AdIds()

    fun setAdsDisabled(disabled: Boolean) {
        adsDisabled = disabled
    }

    val adsEnabled: Boolean
        get() = !adsDisabled

    fun isNewInstall(): Boolean = AppPrefs.getBoolean("new_install", true)

    fun setNewInstall(newInstall: Boolean) = AppPrefs.putBoolean("new_install", newInstall)

    fun refreshConfig() {
        configLoaded = true
        config = loadConfig()
    }
}
