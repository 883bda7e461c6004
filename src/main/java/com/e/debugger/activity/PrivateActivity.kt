/*
 * Shows the privacy page in the shared web screen, with a title from resources and a URL chosen by
 * the current locale.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.app.debugger.R
import app.ble.gatt.LocaleHelper
import app.ble.gatt.ResourceHelper

class PrivateActivity : BaseWebActivity() {

    override fun getPageName(): String {
        return "PagePrivate"
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun getTitleText(): String {
        return ResourceHelper.getString(R.string.D3)
    }

    /**
     * The URL is rebuilt on every call from LocaleHelper.localeTag, so the page follows whatever
     * locale is current at load time.
     */
    override fun getUrl(): String {
        return "https://www.appsite.example/resource/${LocaleHelper.localeTag}/private.html"
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivateActivity::class.java))
        }
    }
}
