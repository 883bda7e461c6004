/*
 * Shows the user agreement as a web page inside BaseWebActivity, supplying its title, page name
 * and an address that depends on the locale.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import com.app.debugger.R
import app.ble.gatt.LocaleHelper
import app.ble.gatt.ResourceHelper

class ProtocolActivity : BaseWebActivity() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProtocolActivity::class.java))
        }
    }

    override fun getTitleText(): String = ResourceHelper.getString(R.string.user_agreement)
    /**
     * The path segment comes from LocaleHelper.internalLocalePath, so each locale loads its own
     * copy of the page.
     */
    override fun getUrl(): String = "https://www.toolsite.example/resource/${LocaleHelper.internalLocalePath}/protocol.html"
    override fun getPageName(): String = "PageProtocol"
}
