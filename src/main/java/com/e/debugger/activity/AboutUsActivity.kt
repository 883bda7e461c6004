/*
 * Shows an about page on top of BaseActivity, wiring each row of its layout to a click handler: a
 * back button, two rows that open in-app web pages, and two contact rows that hand off to outside
 * apps by intent. The contact handlers catch a failed launch, such as when no app handles the
 * link, and show a toast instead. Successful QQ launches are reported to EventTracker. The group
 * row picks its target by distribution channel: the "google" channel opens a web group link, and
 * every other channel opens the QQ group deep link.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.databinding.ActivityAboutUsBinding
import com.e.debugger.viewmodels.EmptyViewModel
import app.json.ViewConfig
import app.ble.gatt.AppInfo
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding, EmptyViewModel>() {
    companion object Companion {
        /**
         * No intent flags are added, so the caller should pass a context that can start activities
         * directly, such as an Activity.
         */
        fun launch(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    fun onWebsiteClick(v: View) {
        WebActivity.start(this, ResourceHelper.getString(R.string.e3), "https://www.sample-maker.example")
    }

    fun onIcpClick(v: View) {
        WebActivity.start(this, "", "https://beian.miit.gov.cn")
    }

    fun onQqClick(v: View) {
        contactQq()
    }

    fun onWhatsAppClick(v: View) {
        // The channel test is an exact, case-sensitive match, so only the literal "google" takes
        // the web-link branch.
        if (isGoogleChannel()) {
            // 打开 WhatsApp 群组链接
            openUrl("https://chat.whatsapp.com/SampleInviteCode")
        } else {
            // 加入QQ群
            joinQqGroup()
        }
    }

    override fun getPageName(): String {
        return "PageAboutUs"
    }

    override fun onInitViews() {
        super.onInitViews()
        // also returns the same ViewConfig after the title and checked flag are set, so setConfig
        // gets a fully built config in one expression.
        binding.titleLayout.setConfig(ViewConfig().also {
            it.setTitle(ResourceHelper.getString(R.string.a))
            it.setChecked(true)
        })
        binding.titleLayout.backButton.setOnClickListener {
            onBackClick(it)
        }
        // The shown text and the address opened by onWebsiteClick are separate literals and must
        // be changed together.
        binding.tvWebsite.text = "https://www.sample-maker.example"
        binding.layoutWebsite.setOnClickListener {
            onWebsiteClick(it)
        }
        binding.layoutIcp.setOnClickListener {
            onIcpClick(it)
        }
        binding.layoutQq.setOnClickListener {
            onQqClick(it)
        }
        binding.layoutGroup.setOnClickListener {
            onWhatsAppClick(it)
        }
    }

    /**
     * BaseActivity uses this view as the immersion title bar and as the host for its delayed
     * network refresh, so it must exist once binding is set.
     */
    override fun getRootView(): View
        = binding.titleLayout.root

    override fun createBinding(): ActivityAboutUsBinding {
        // BaseActivity.onCreate calls this before onInitViews, so binding is ready when the click
        // listeners are attached.
        return DataBindingUtil.setContentView(this, R.layout.activity_about_us)
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    private fun joinQqGroup() {
        try {
            val intent = Intent()
            // The intent has no action, only a data URI, so it resolves only if an installed app
            // registers that scheme.
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DSampleGroupKey")
            startActivity(intent)
            // The event is sent only after startActivity returns, so failed launches are never
            // tracked.
            EventTracker.trackEvent("Contact", hashMapOf("type" to "QQ Group"))
        } catch (e: java.lang.Exception) {
            ToastHelper.show(ResourceHelper.getString(R.string.H3))
        }
    }

    private fun contactQq() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "mqqwpa://im/chat?chat_type=wpa&uin=123456789"
                )
            )
            startActivity(intent)
            EventTracker.trackEvent("Contact", hashMapOf("type" to "QQ"))
        } catch (e: java.lang.Exception) {
            ToastHelper.show(ResourceHelper.getString(R.string.H3))
        }

    }

    private fun isGoogleChannel(): Boolean {
        return AppInfo.channel == "google"
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            startActivity(intent)
        } catch (th: Throwable) {
            th.printStackTrace()
            // This failure toast uses a different string resource from the QQ handlers, which both
            // use R.string.H3.
            ToastHelper.show(ResourceHelper.getString(R.string.T5))
        }
    }
}
