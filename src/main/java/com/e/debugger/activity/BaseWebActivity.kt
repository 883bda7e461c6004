/*
 * Hosts a WebView under a titled bar for subclasses that supply only a title and a start address.
 * During view setup, the WebView is created in code and added to the binding's container. It is
 * then configured and loaded, unless handleUrl takes over the start address. Every navigation the
 * page attempts goes through the same handleUrl test: for addresses that do not start with http,
 * it shows a confirmation dialog whose right button passes the address to
 * AppInfo.openUrlInPackage. Back presses step through WebView history first, and release destroys
 * the WebView and clears the field, so later lifecycle forwarding does nothing.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.app.debugger.R
import com.e.debugger.databinding.ActivityWebBinding
import com.e.debugger.viewmodels.EmptyViewModel

import dialog.ConfirmDialog

import app.json.ViewConfig

import app.ble.gatt.AppInfo
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

abstract class BaseWebActivity : BaseActivity<ActivityWebBinding,EmptyViewModel>() {
    /**
     * Null until initWebView runs and again after release; every use goes through a safe call for
     * that reason.
     */
    private var webView: WebView? = null
    abstract fun getTitleText():String
    abstract fun getUrl():String
    /**
     * Created on first use, so a page that only loads web addresses never builds the dialog; the
     * one instance is reused and its right callback is replaced for each non-web address.
     */
    private val dialog by lazy {
        createDialog()
    }

    /**
     * Subclasses return true to have the title bar follow the page's own title after each load
     * finishes; otherwise the getTitleText value stays.
     */
    open fun shouldShowPageTitle(): Boolean = false

    override fun createBinding(): ActivityWebBinding {
        return DataBindingUtil.setContentView(this,R.layout.activity_web)
    }

    private fun onBackClick(view: View){
        onBackPressed()
    }

    /**
     * While the WebView has history the press is consumed as a back step; only with no WebView or
     * no history does normal activity back handling run.
     */
    override fun onBackPressed() {
        webView?.takeIf { it.canGoBack() }?.run {
            goBack()
        } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * The WebView's own pause and resume are forwarded so they follow the activity's lifecycle.
     */
    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProvider(this).get(EmptyViewModel::class.java)
    }

    override fun onInitViews() {
        super.onInitViews()
        binding.titleLayout.config = ViewConfig().apply {
            setTitle(getTitleText())
            setChecked(true)
        }
        binding.titleLayout.backButton.setOnClickListener { onBackClick(it) }
        initWebView()
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    /**
     * Clears child views and destroys the WebView, then detaches it from the container it was
     * added to in initWebView and nulls the field, so a second call finds nothing to do.
     */
    override fun release() {
        super.release()
        webView?.let { web ->
            // 先获取它的父View
            val parent = binding.a
            // 销毁WebView自身的内容
            web.removeAllViews()
            web.destroy()
            // 将WebView从父View中移除
            parent.removeView(web)
            webView = null
        }
    }

    private fun createDialog(): ConfirmDialog {
        return ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.a4))
            setContent(ResourceHelper.getString(R.string.S1))
            setButtons(ResourceHelper.getString(R.string.X2), ResourceHelper.getString(R.string.e6))
        }
    }

    private fun initWebView() {
        webView = WebView(this)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = layoutParams
        binding.a.addView(webView)
        webView?.let {
            configureWebView(it)
        }
        if (!handleUrl(getUrl())){
            webView?.loadUrl(getUrl())
        }
    }

    /**
     * Enables JavaScript, DOM storage, databases and geolocation, and uses LOAD_NO_CACHE so pages
     * are not served from the cache. Database and geolocation data go into private app
     * directories, and the default user agent is kept but prefixed with eDebugger_.
     */
    private fun configureWebView(web: WebView) {
        web.run {
            isVerticalScrollBarEnabled = false
            isVerticalFadingEdgeEnabled = false
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            webSettings.allowFileAccess = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSettings.setSupportZoom(false)
            webSettings.builtInZoomControls = true
            webSettings.loadWithOverviewMode = true
            webSettings.builtInZoomControls = true
            webSettings.useWideViewPort = true
            webSettings.setSupportMultipleWindows(false)
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.userAgentString = "eDebugger_" + webSettings.userAgentString
            webSettings.databaseEnabled = true
            webSettings.savePassword = true
            webSettings.domStorageEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.setGeolocationEnabled(true)
            val dir = this@BaseWebActivity.getDir("databases", Context.MODE_PRIVATE).path
            webSettings.databasePath = dir
            webSettings.setGeolocationDatabasePath(this@BaseWebActivity.getDir("geolocation", Context.MODE_PRIVATE).path)
            webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
            // createInstance must come before getInstance, which fails if no instance exists yet.
            CookieSyncManager.createInstance(this@BaseWebActivity)
            CookieSyncManager.getInstance().sync()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (shouldShowPageTitle()) {
                        // 在 UI 线程更新标题
                        val newTitle = view?.title ?: ""
                        runOnUiThread {
                            binding.titleLayout.titleText.text = newTitle
                        }
                    }
                }
                // Returning true stops the WebView from loading the address itself; this happens
                // exactly when handleUrl shows the dialog.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val urlString = url?:""
                    return handleUrl(urlString)
                }
            }
            webChromeClient = object : WebChromeClient() {
                // At 100, binding.c is hidden; any lower value makes it visible again and passes
                // the value to setProgress, so a navigation after a finished load shows it again.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view,newProgress)
                    if (newProgress == 100){
                        binding.c.visibility = View.GONE
                    }else{
                        if (binding.c.visibility == View.GONE){
                            binding.c.visibility = View.VISIBLE
                        }
                        binding.c.setProgress(newProgress)
                    }
                }
            }
        }
    }

    private fun handleUrl(url:String):Boolean{
        return if (!url.startsWith("http") && !url.startsWith("https")) {
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            dialog.setRightCallback {
                openInBrowser(url)
            }
            dialog.show()
            true
        } else {
            false
        }
    }

    private fun openInBrowser(url: String) {
        try {
            // Empty strings are passed for the two trailing arguments; any exception is logged and
            // reported with a toast rather than propagated.
            AppInfo.openUrlInPackage(url, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showRes(R.string.T1)
        }
    }

}
