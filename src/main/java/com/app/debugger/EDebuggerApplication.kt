/*
 * Sets up the app process and its locale. attachBaseContext records the first locale and wraps the
 * base context through LocaleHelper. onCreate then publishes the instance, loads the user through
 * AdManager, gives WebView a per-process data directory and pre-initializes the SDKs. The recorded
 * baseLocale is checked again on every configuration change.
 */
package com.app.debugger

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import app.ble.gatt.AdManager
import app.ble.gatt.LocaleHelper
import java.util.Locale
import kotlin.system.exitProcess

class EDebuggerApplication : MultiDexApplication() {
    var baseLocale: Locale? = null

    val sdkManager: SdkInitializer = SdkInitializer()

    /**
     * Needs API 28 (P) for both getProcessName and setDataDirectorySuffix; a null or empty name
     * leaves WebView's default directory in place.
     */
    fun setWebViewProcessSuffix() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val name = Application.getProcessName()
        if (name == null || name.isEmpty()) {
            return
        }

        WebView.setDataDirectorySuffix(name)
    }

    override fun attachBaseContext(base: Context?) {
        if (base == null) {
            return
        }
        // Only the first attach records the locale, so baseLocale keeps the start-up value that
        // onConfigurationChanged compares against.
        if (baseLocale == null) {
            baseLocale = LocaleHelper.getLocale(base)
        }

        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    fun initSdk() {
        sdkManager.preInitSdks()
        LocaleHelper.setLocale(this, LocaleHelper.getLocale(this))

    }

    /**
     * Runs the full SDK initialization, apart from the pre-initialization done from onCreate.
     */
    fun releaseSdk() {
        sdkManager.initSdks()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Terminate the process when the system locale differs from the one the app started with
        val currentLocale: Locale = newConfig.locales[0]
        // Compares language plus country strings, e.g. "en"+"US" = "enUS" against "de"+"DE" =
        // "deDE"; a null baseLocale never ends the process.
        if (baseLocale != null && baseLocale?.language + baseLocale?.country != currentLocale.language + currentLocale.country) {
            exitProcess(0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that EventTracker and the ad units can reach the application through
        // instance.
        instance = this

        AdManager.loadUser()
        setWebViewProcessSuffix()
        initSdk()
    }

    companion object {
        lateinit var instance: EDebuggerApplication
    }
}
