/*
 * Shows a splash screen that first asks the user to accept a privacy agreement, then either plays
 * a splash ad or moves on to MainActivity after a delay. onInitViews picks the path: it shows the
 * agreement dialog, or it starts a timer and asks AdPrefs to load. The handler message is a
 * timeout that moves on only once AdPrefs is ready. Ad callbacks cancel that timeout, so a showing
 * ad holds the screen until it closes. startTime, mDelayTime, isAdShowing, isCustomerAdShowing and
 * doResume are shared across the lifecycle callbacks, the ad listener and gotoMain.
 */
package com.e.debugger.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ad.SplashAd
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AdPrefs
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import ads.RewardAdListener
import com.app.debugger.EDebuggerApplication
import com.app.debugger.R
import com.e.debugger.data.ProtocolInfo
import com.e.debugger.databinding.ActivitySplashBinding
import com.e.debugger.viewmodels.AdConfigViewModel
import com.e.debugger.viewmodels.SplashViewModel
import com.gyf.immersionbar.ImmersionBar
import dialog.AgreementDialog

class SplashActivity : BaseActivity<ActivitySplashBinding, AdConfigViewModel>() {

    private var splashAd: SplashAd? = null
    /**
     * Its observer stores the fetched protocol version under "protocol_update_version", which
     * isProtocolUpdated compares with the accepted version.
     */
    private val viewModel3 by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }
    /**
     * The title is fixed on first access. Agreeing clears the first-run flag and records the
     * current protocol version, falling back to versionCode, so needShowProtocolTips stays false
     * until that version rises.
     */
    private val protocolDialog by lazy {
        AgreementDialog(this).apply {
            if (isProtocolUpdated()) {
                setTitle(ResourceHelper.getString(R.string.F3))
            } else {
                setTitle(ResourceHelper.getString(R.string.E3))
            }
            setCancelListener { finish() }
            setAgreeListener {
                AppPrefs.putBoolean("splash_private_protocol", false)
                AppPrefs.putInt("splash_private_protocol_version",
                    AppPrefs.getInt("protocol_update_version", AppInfo.versionCode)
                )
                if (AdPrefs.isReady()) {
                    startSplashFlow()
                } else {
                    // While AdPrefs is not ready, binding.b stays visible and the ready callback
                    // continues the flow.
                    binding.b.visibility = View.VISIBLE
                    AdPrefs.setReadyCallback { startSplashFlow() }
                    AdPrefs.loadAd(this@SplashActivity)
                }
            }
        }
    }

    /**
     * Set only on the timed path in onInitViews; goMainIfTimeReached measures elapsed time from
     * it.
     */
    private var startTime: Long = 0
    private var isAdShowing = false
    private var isCustomerAdShowing = false

    /**
     * Message 0 does nothing if AdPrefs is still not ready when it fires.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (AdPrefs.isReady()) {
                gotoMain()
            }
        }
    }
    /**
     * This is the default timeout in ms; startSplashFlow raises it to 6000 when a splash ad is
     * allowed.
     */
    private var mDelayTime = 3500L

    override fun createBinding(): ActivitySplashBinding =
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)

    override fun createViewModel(): AdConfigViewModel {
        return ViewModelProvider(this).get(AdConfigViewModel::class.java)
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-root instance, such as a relaunch onto an existing task, closes at once.
        if (!isTaskRoot) {
            handler.removeCallbacksAndMessages(null)
            finish()
            return
        }

        viewModel3.protocolLiveData.observe(this) { info: ProtocolInfo? ->
            AppPrefs.putInt("protocol_update_version", info!!.versionCode)
        }
        viewModel3.loadProtocolInfo()
        adConfigViewModel.fetchConfig { ret ->
        }
    }

    override fun isNetworkCheckEnabled() = false

    override fun onInitData() {
        super.onInitData()
        viewModel.refreshConfig { ret ->
            if (!needShowProtocolTips()) {
                loadAd()
            }
        }
    }

    /**
     * This is read once, when the activity is constructed.
     */
    private var privateProtocolVersion = AppPrefs.getInt("splash_private_protocol_version", AppInfo.versionCode)

    override fun onInitViews() {
        super.onInitViews()

        if (needShowProtocolTips()) {
            binding.e.post { protocolDialog.show() }
        } else {
            startTime = System.currentTimeMillis()
            // The callback moves on only after the delay. For example, ready at 1200 ms is less
            // than 3500, so it does nothing and the handler message at 3500 moves on.
            AdPrefs.setReadyCallback { goMainIfTimeReached() }
            AdPrefs.loadAd(this)
            if (AppInfo.isDebug) binding.b.visibility = View.VISIBLE
            handler.sendEmptyMessageDelayed(0, mDelayTime)
        }

        binding.e.text = "V" + AppInfo.versionName
        val layoutParams = (binding.e.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The nav bar height plus 8dp keeps the version label above the navigation bar.
            bottomMargin = ImmersionBar.getNavigationBarHeight(this@SplashActivity) + DimenHelper.dp(8)
        }
        binding.e.layoutParams = layoutParams

    }

    private fun isProtocolUpdated(): Boolean {
        return AppPrefs.getInt("protocol_update_version") > privateProtocolVersion
    }

    private fun needShowProtocolTips(): Boolean {
        // The default of true makes the dialog appear on first run.
        return AppPrefs.getBoolean("splash_private_protocol", true) || isProtocolUpdated()
    }

    private fun goMainIfTimeReached() {
        if (System.currentTimeMillis() - startTime >= mDelayTime) {
            gotoMain()
        }
    }

    private fun loadAd() {
        // Only one SplashAd is created. None is created for VIP users, when the config turns it
        // off, or before AdPrefs is ready.
        if (splashAd != null) return
        if (AdManager.isVip()) return
        if (!AdConfig2.config.splashAd) return
        if (AdPrefs.isReady()) {
            // A customer ad is flagged so gotoMain leaves the ad-disable state untouched.
            isCustomerAdShowing = AdConfig2.config.splashAdCustomer != null
            isAdShowing = true
            AdConfig2.setAdsDisabled(false)

            splashAd = SplashAd(binding.a, object : RewardAdListener {
                override fun onAdStart() {
                    super.onAdStart()
                    handler.removeCallbacksAndMessages(null)
                }

                override fun onAdComplete() {
                    AdConfig2.setAdsDisabled(false)
                    isAdShowing = false
                }

                override fun onAdClose() {
                    gotoMain()
                    isAdShowing = false
                }

                override fun onAdShow() {
                    binding.b.visibility = View.INVISIBLE
                    // Cancelling the timeout means only onAdClose, or returning via onResume,
                    // leaves the screen.
                    handler.removeCallbacksAndMessages(null)
                    isAdShowing = true
                    AdConfig2.setAdsDisabled(true)
                }
            },
                AdConfig2.config.splashAdCustomer
            )
            splashAd?.tryLoadSplash()
        }
    }

    private var doResume = false

    private fun gotoMain() {
        // Ads are re-enabled only if a non-customer splash ad was showing.
        if (!isCustomerAdShowing && isAdShowing && splashAd != null) {
            AdConfig2.setAdsDisabled(false)
        }
        // Clearing this stops onResume from opening MainActivity a second time.
        doResume = false
        MainActivity.start(this)
        finish()
    }

    private fun startSplashFlow() {
        EDebuggerApplication.instance.releaseSdk()
        if (AdPrefs.isReady()) {
            loadAd()
            if (!AdManager.isVip() && AdConfig2.config.splashAd)
                mDelayTime = 6000L
            handler.sendEmptyMessageDelayed(0, mDelayTime)
        } else {
            // If not ready after agreeing, go straight to main without a timeout.
            gotoMain()
        }
    }

    override fun onResume() {
        super.onResume()
        // doResume is set in onStop, so returning from the background, for example after an ad
        // click, skips the rest of the splash.
        if (doResume) {
            gotoMain()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping cancels the timeout, so navigation on return depends on doResume.
        handler.removeCallbacksAndMessages(null)
        // It is not set while the dialog is up, so the user comes back to the agreement.
        if (!protocolDialog.isShowing() && AdPrefs.isReady()) {
            doResume = true
        }
    }

    override fun release() {
        super.release()
        splashAd?.release()
        AdPrefs.release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun getPageName(): String {
        return "PageSplash"
    }
}
