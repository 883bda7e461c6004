/*
 * Shows a web page whose URL and title arrive as intent extras set by start, and feeds them to the
 * BaseWebActivity hooks.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.e.debugger.databinding.ActivityWebBinding

class WebActivity : BaseWebActivity() {
    override fun getUrl(): String {
        // A missing extra becomes an empty string rather than null.
        return intent.getStringExtra("web_url") ?: ""
    }

    override fun getTitleText(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun shouldShowPageTitle(): Boolean {
        // The page's own title is shown only when no title was passed, as with start(context, "",
        // url).
        return getTitleText().isEmpty()
    }

    override fun getRootView(): View {
        return (binding as ActivityWebBinding).titleLayout.root
    }

    override fun getPageName(): String {
        return "PageWeb"
    }

    companion object {
        fun start(context: Context, title: String, webUrl: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("web_url", webUrl)
            context.startActivity(intent)
        }
    }
}
