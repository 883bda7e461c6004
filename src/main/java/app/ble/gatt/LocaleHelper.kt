/*
 * Picks the app locale from the saved language preference or, when none is saved, from the
 * system's first locale, and applies it to contexts and resources. getLocale maps a saved value to
 * simplified Chinese, traditional Chinese or, for anything else, English. wrapContext builds a
 * context with that locale, and localeTag turns it into a language_country string for the internal
 * path.
 */
package app.ble.gatt

import android.content.Context
import android.os.LocaleList
import com.app.debugger.EDebuggerApplication
import java.util.Locale

object LocaleHelper {
    fun wrapContext(context: Context): Context {
        val resources = context.resources
        val locale = getLocale(context)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    val localeTag: String
        get() {
            val locale = getLocale(EDebuggerApplication.instance)
            var i18n = locale.language
            if (!locale.country.isNullOrEmpty()) {
                // For example, a zh-CN locale yields zh_CN, and a locale without a country yields
                // only the language.
                i18n += "_" + locale.country
            }
            // Tags outside the supported set fall back to a single default tag.
            if (i18n != "" && i18n != "" && i18n != "") {
                i18n = ""
            }
            if (i18n == "" && locale.script.contains("Hant")) {
                return ""
            }
            return i18n
        }

    fun getLocale(context: Context): Locale {
        val language = ContextPrefs.getString(context, "language", "")
        var locale = getSystemLocale(context)
        if (language!!.isNotEmpty()) {
            locale = Locale.SIMPLIFIED_CHINESE
            // The saved value is compared with Locale.toString(), such as zh_CN or zh_TW.
            if (language != locale.toString()) {
                locale = Locale.TRADITIONAL_CHINESE
                if (language != locale.toString()) {
                    locale = Locale.ENGLISH
                }
            }
        }
        return locale
    }

    val internalLocalePath: String
        get() = "internal/" + localeTag

    fun getSystemLocale(context: Context): Locale {
        return context.resources.configuration.locales[0]!!
    }

    fun setLocale(context: Context, locale: Locale) {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        val metrics = context.resources.displayMetrics
        // Changes the given resources in place, unlike wrapContext, which returns a new context.
        context.resources.updateConfiguration(configuration, metrics)
    }
}
