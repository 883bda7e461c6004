/*
 * Gives subclasses a fixed startup order plus shared UI: a loading dialog, a VIP upsell dialog, a
 * top tip banner and a full-window network overlay attached straight to the decor view. onCreate
 * registers the activity in ActivityStack, starts four scanners, then calls createBinding,
 * createViewModel, the status bar setup, onInitViews and onInitData in that order and reports a
 * page event. Most helpers sit in lazy holders, so nothing is inflated until first use. Teardown
 * goes through release(), which sets the released flag so later lifecycle callbacks skip it. The
 * stored locale is applied when the base context is attached and again on configuration changes.
 */
package com.e.debugger.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.databinding.LayoutNetworkBinding
import com.e.debugger.databinding.LayoutTopTipBinding
import com.e.debugger.viewmodels.AdConfigViewModel
import com.e.debugger.viewmodels.BLESlaveViewModel
import com.e.debugger.viewmodels.BleViewModel
import com.e.debugger.viewmodels.ClassicViewModel
import com.e.debugger.viewmodels.TcpViewModel
import com.gyf.immersionbar.ImmersionBar
import dialog.LoadingDialog
import dialog.TripleButtonDialog
import statusbar.StatusBarHelper
import app.ble.gatt.ActivityStack
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppInfo
import util.DimenHelper
import app.ble.gatt.LocaleHelper
import util.NetworkChecker
import app.ble.gatt.ResourceHelper

abstract class BaseActivity<T : ViewBinding, M : ViewModel> : AppCompatActivity() {
    /**
     * Both lateinit fields are set in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    lateinit var viewModel: M

    /**
     * release() calls hideLoading(), so this dialog is created at teardown even if it was never
     * shown.
     */
    private val loadingDialogHolder = lazy { LoadingDialog(this) }

    private val loadingDialog: LoadingDialog
        get() = loadingDialogHolder.value

    /**
     * Scoped to this activity and created on first access, which is usually the network overlay's
     * retry button.
     */
    private val adConfigHolder = lazy { ViewModelProvider(this).get(AdConfigViewModel::class.java) }

    val adConfigViewModel: AdConfigViewModel
        get() = adConfigHolder.value

    private val vipDialogHolder = lazy {
        val dialog = TripleButtonDialog(this)
        dialog.setTitle(ResourceHelper.getString(R.string.a4))
        dialog.setContent(ResourceHelper.getString(R.string.i3))
        dialog.setButtonTexts(ResourceHelper.getString(R.string.N), ResourceHelper.getString(R.string.p3))
        // Routing: a user who is logged out and not global goes to login; otherwise a non-VIP goes
        // to the product page; a logged-in or global VIP gets no action.
        dialog.setRightListener {
            if (!AdManager.isLoggedIn() && !AppInfo.isGlobal()) {
                LoginActivity.start(this, true)
            } else if (!AdManager.isVip()) {
                ProductActivity.start(this)
            }
        }
        dialog
    }

    val vipDialog: TripleButtonDialog
        get() = vipDialogHolder.value

    /**
     * Inflated without a parent; showTopTip attaches it to the decor view.
     */
    private val topTipHolder = lazy { LayoutTopTipBinding.inflate(layoutInflater) }

    val topTipBinding: LayoutTopTipBinding
        get() = topTipHolder.value

    /**
     * Although scheduleTipHide runs this after a delay, it calls refreshTopTip, which only shows
     * or hides the network overlay, not the top tip.
     */
    private val hideTipRunnalbe = Runnable {
        refreshTopTip()
    }

    private val networkBindingHolder = lazy {
        val networkBinding = LayoutNetworkBinding.inflate(layoutInflater)
        networkBinding.btnRetry.setOnClickListener {
            showLoading()
            // The overlay is re-evaluated only in the fetch callback, after the loading dialog is
            // hidden.
            adConfigViewModel.fetchConfig {
                hideLoading()
                refreshTopTip()
            }
        }
        networkBinding
    }

    /**
     * When a subclass keeps this null, the status bar setup skips the title bar and the delayed
     * refresh is never scheduled.
     */
    open fun getRootView(): View? = null

    /**
     * Set only by release(); the lifecycle callbacks check it so release runs at most once.
     */
    protected var released = false

    val networkBinding: LayoutNetworkBinding
        get() = networkBindingHolder.value

    /**
     * 页面名称
     */
    abstract fun getPageName(): String

    abstract fun createBinding(): T

    abstract fun createViewModel(): M

    open fun onInitViews() {

    }

    open fun onInitData() {

    }

    /**
     * 是否上报页面事件
     */
    fun needReportEvent(): Boolean {
        return true
    }

    /**
     * 是否初始化状态栏
     */
    open fun isImmersionEnabled(): Boolean {
        return true
    }

    /**
     * 是否处于网络检查状态
     */
    open fun isNetworkCheckEnabled(): Boolean {
        return true
    }

    /**
     * 状态栏是否使用深色字体
     */
    open fun isBlackWord(): Boolean {
        return false
    }

    fun createEventName(): String {
        return "Create"
    }

    fun resumeEventName(): String {
        return "Resume"
    }

    fun initImmersionBar() {
        if (!isImmersionEnabled()) {
            return
        }
        // With dark font on, the status bar color and auto dark mode are not set; the navigation
        // bar color is always applied. init() must come last to apply the settings.
        val bar = ImmersionBar.with(this, false)
        if (isBlackWord()) {
            StatusBarHelper.setDarkFont(this)
        } else {
            bar.statusBarColor(R.color.B)
            bar.autoDarkModeEnable(true)
        }
        bar.navigationBarColor(R.color.c)
        getRootView()?.let { view ->
            bar.fitsLayoutOverlapEnable(true)
            bar.titleBar(view)
        }
        bar.init()
    }

    /**
     * 主动隐藏弹框
     */
    fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * 显示提示信息
     */
    fun showTopTip(title: String, content: String) {
        // The same binding is reused, so a second call only updates the texts; the indexOfChild
        // check keeps it from being added twice.
        topTipBinding.tvTitle.text = title
        topTipBinding.tvContent.text = content
        val decorView = window.decorView
        if (decorView is ViewGroup) {
            if (decorView.indexOfChild(topTipBinding.root) == -1) {
                decorView.addView(
                    topTipBinding.root, ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

    }

    /**
     * 隐藏提示信息
     */
    fun hideTopTip() {
        val decorView = window.decorView
        if (decorView is ViewGroup) {
            if (decorView.indexOfChild(topTipBinding.root) != -1) {
                decorView.removeView(topTipBinding.root)
            }
        }
    }

    fun refreshTopTip() {
        // 未启用网络检查
        if (!isNetworkCheckEnabled()) {
            return
        }
        // 有网络
        if (AdConfig2.configLoaded && NetworkChecker.isNetworkAvailable(this)) {
            hideNetworkView()
        } else {
            showNetworkView()
        }
    }

    private fun onTipClick(v: View) {
        // This empty handler still makes the content view clickable, so taps on it do not reach
        // views beneath the overlay.
        return
    }

    fun showNetworkView() {
        val decorView = window.decorView
        // The overlay is added once and fills the window; margins are set only on that first
        // attach.
        if (decorView is ViewGroup && decorView.indexOfChild(networkBinding.root) == -1) {
            decorView.addView(
                networkBinding.root, ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            networkBinding.layoutContent.setOnClickListener(::onTipClick)
            val params = networkBinding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
            // The content starts below a 48-dp band plus the status bar height, leaving the title
            // area above it uncovered.
            params.topMargin =
                DimenHelper.dp(48) + ImmersionBar.getStatusBarHeight(this@BaseActivity)
            networkBinding.layoutContent.layoutParams = params
        }
    }

    fun hideNetworkView() {
        val decorView = window.decorView
        if (decorView is ViewGroup && decorView.indexOfChild(networkBinding.root) != -1) {
            decorView.removeView(networkBinding.root)
        }
    }

    fun scheduleTipHide() {
        // Removing before posting keeps at most one pending run, so repeated calls restart the
        // 3000 ms timer.
        getRootView()?.removeCallbacks(hideTipRunnalbe)
        getRootView()?.postDelayed(hideTipRunnalbe, 3000L)
        return
    }

    /**
     * 是否是VIP
     */
    fun isVip(): Boolean {
        return AdManager.isVip()
    }

    /**
     * 设置加载动画状态
     */
    fun setLoading(show: Boolean) {
        // Only cancelability changes: true lets the user dismiss the dialog, false blocks it;
        // nothing is shown or hidden.
        loadingDialog.setCancelable(show)
    }

    /**
     * 显示提示
     */
    fun showLoading(tip: String = ResourceHelper.getString(R.string.Y1)) {
        loadingDialog.showMessage(tip)
    }

    /**
     * 显示VIP弹框
     */
    fun showVip(
        content: String = ResourceHelper.getString(R.string.i3),
        showClose: Boolean = false
    ): Boolean {
        // The content is set before the check, so it updates even when false is returned. Only a
        // logged-in VIP returns false; a VIP who is logged out still sees the dialog.
        vipDialog.setContent(content)
        // 已经是VIP不再回调
        if (AdManager.isLoggedIn() && AdManager.isVip()) {
            return false
        }
        if (!vipDialog.isShowing()) {
            vipDialog.showWithCloseVisibility(showClose)
        }
        return true
    }

    /**
     * 显示广告相关VIP弹框
     */
    fun showAdVip(content: String = ResourceHelper.getString(R.string.d), showClose : Boolean = true, isForce : Boolean = false): Boolean {
        vipDialog.setContent(content)
        // Login is not checked here; isForce shows the dialog even to a VIP, for example
        // showAdVip(isForce = true) returns true for any user.
        if (AdManager.isVip() && !isForce) {
            return false
        }
        if (!vipDialog.isShowing()) {
            vipDialog.showWithCloseVisibility(showClose)
        }
        return true
    }

    fun setAdCallback(adCallback: () -> Unit) {
        // There is one shared dialog, so each call replaces the previous close listener.
        vipDialog.setCloseListener(adCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the binding is built, so the activity is in ActivityStack even while
        // onInitViews runs.
        ActivityStack.addActivity(this)
        BleViewModel.startScan()
        ClassicViewModel.startScan()
        TcpViewModel.instance.startScan()
        BLESlaveViewModel.startScan()
        // The binding must come before initImmersionBar, which reads getRootView(), and before
        // onInitViews, which uses binding.
        binding = createBinding()
        viewModel = createViewModel()
        initImmersionBar()
        onInitViews()
        onInitData()
        if (needReportEvent()) {
            EventTracker.trackPageEvent(getPageName(), createEventName())
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending network refresh so it does not run while the activity is paused.
        getRootView()?.removeCallbacks(hideTipRunnalbe)
        // Releasing as soon as a finishing activity pauses removes it from ActivityStack before
        // onDestroy; an ordinary pause keeps it registered.
        if (isFinishing && !released) {
            release()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing && !released) {
            release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers destruction without finishing, where the onPause and onStop checks skip release.
        if (!released) {
            release()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.setLocale(this, LocaleHelper.getLocale(this))
    }
    override fun attachBaseContext(newBase: Context?) {
        val base = newBase ?: return
        // 1. 包装 Context，用它初始化父类
        val wrappedContext = LocaleHelper.wrapContext(base)
        super.attachBaseContext(wrappedContext)

        // 2. 立即同步应用到当前 Activity (this)
        LocaleHelper.setLocale(this, LocaleHelper.getLocale(this))
    }
    override fun onResume() {
        super.onResume()
        if (needReportEvent()) {
            EventTracker.trackPageEvent(getPageName(), resumeEventName())
        }
        // Each resume restarts the timer, so the network overlay is checked 3 seconds after the
        // page returns.
        scheduleTipHide()
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ): Intent? {
        // A failed registration is printed and reported as null, the same result as having no
        // sticky broadcast.
        return try {
            super.registerReceiver(receiver, filter)
        } catch (th: Throwable) {
            th.printStackTrace()
            null
        }
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // here it is only printed.
            super.unregisterReceiver(receiver)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Subclasses that override this must call super, or released stays false and release runs
     * again on later callbacks.
     */
    open fun release() {
        hideLoading()
        ActivityStack.removeActivity(this)
        released = true
    }
}
