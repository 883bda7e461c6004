/*
 * Shows a launch splash ad from one of two sources: the unit's own ad model (a cached image with a
 * countdown and a jump view), or the CSJ ad SDK. tryLoadSplash polls every 500 ms until the SDK is
 * ready. It then picks the first model ad with a positive ad time, which AdCache loads and answers
 * through onSizeResolved. Otherwise it falls back to requestAd, which posts loadSplashAd2 onto the
 * container. An SDK LOAD request shows as soon as it renders. A PRELOAD request stores the ad and
 * shows it only if loaded is already set. The companion helpers share the unit's status, loaded,
 * splashAd, startTime and showRunnable, and release must run last to cancel pending posts and
 * unregister from AdCache.
 */
package ad

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ble.gatt.AdCache
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import util.DimenHelper
import app.ble.gatt.ImageLoader
import com.app.debugger.BaseAdUnit
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.activity.WebActivity
import com.e.debugger.customerad.CustomerAdModel
import com.e.debugger.data.launchWithRetry
import com.e.debugger.widget.CircularCountdownView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import ads.RewardAdListener
import api.ApiServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashAd(frameLayout: FrameLayout, listener: RewardAdListener?, model: CustomerAdModel?) :
    BaseAdUnit(frameLayout, listener, model), AdCache.ImageSizeCallback {

    /**
     * Holds a rendered PRELOAD ad until it is shown; onSplashAdReady and release set it back to
     * null.
     */
    var splashAd: CSJSplashAd? = null
    /**
     * Stamped when the custom ad starts loading; showCountdown measures from here so the custom
     * splash stays hidden for at least 1500 ms in total.
     */
    var startTime: Long = 0

    /**
     * Kept as a field so release can remove it from the container's queue if it is still pending.
     */
    var showRunnable: Runnable? = null

    init {
        // From construction until release, this unit receives AdCache size callbacks for the
        // splash id.
        AdCache.registerCallback(AdConfig2.adIds.splashId, this)
    }

    /**
     * Nullable so that release can drop it; after that, handler?.postDelayed in tryLoadSplash does
     * nothing, which ends the 500 ms polling loop.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Returns early for VIP users or when the show counter has reached splashLimit, without
     * calling the listener; the counter grows in onSplashAdShow.
     */
    fun requestAd(type: TTAdLoadType) {
        // 1. 检查限制
        if (AdManager.isVip()) return
        if (AppPrefs.isLimitReached(
                AdConfig2.adIds.splashId,
                AdConfig2.config.splashLimit
            )
        ) return

        // Copied into locals so the posted lambda uses the container and listener held at request
        // time.
        val container = this.container
        val listener = this.listener

        // 安全检查：如果 container 为空直接返回
        if (container == null) return

        val adUnitInstance = this

        // 2. 投递到 UI 线程，确保有宽高
        container.post {
            loadSplashAd2(type, adUnitInstance, container, listener)
        }
    }

    /**
     * Cancels pending work first (the delayed show and the handler posts), then unregisters from
     * AdCache, so nothing queued can reach a released unit.
     */
    fun release() {
        container?.removeCallbacks(showRunnable)
        AdCache.unregisterCallback(AdConfig2.adIds.splashId)
        // 移除所有待执行的任务，防止泄漏或 Context 丢失后执行
        handler?.removeCallbacksAndMessages(null)
        handler = null

        // 重置加载状态
        status = STATUS_IDLE

        // 置空广告对象辅助 GC
        splashAd = null
        clear()
    }

    /**
     * Shows the SDK view in the container and forwards show, click and close events to the
     * listener.
     */
    fun onSplashAdReady(splashAd: CSJSplashAd?, type: TTAdLoadType) {
        val container = container ?: return
        splashAd?.showSplashView(container)

        splashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(p0: CSJSplashAd?) {
                listener?.onAdShow()
                // This count is what isLimitReached compares with splashLimit in requestAd.
                AppPrefs.incrementCounter(AdConfig2.adIds.splashId)
            }

            override fun onSplashAdClick(p0: CSJSplashAd?) {
                listener?.onAdClick()
            }

            override fun onSplashAdClose(p0: CSJSplashAd?, p1: Int) {
                listener?.onAdClose()
            }
        })
        // A preloaded ad is used once: clearing the flags and the stored ad lets the next PRELOAD
        // start from idle.
        if (type == TTAdLoadType.PRELOAD) {
            loaded = false
            status = STATUS_IDLE
            this.splashAd = null
        }
    }

    /**
     * 处理异步下载完成后的宽高通知
     */
    override fun onSizeResolved(ad: CustomerAdModel.AdModel, width: Int, height: Int) {
        // 只有图片路径有效时才展示
        if (ad.imagePath.isNotEmpty()) {
            // The post moves binding onto the container's UI thread, whichever thread AdCache
            // calls back on; an empty image path binds nothing.
            val container = container
            if (container != null) {
                container.post {
                    bindSplashView(container, ad, this)
                }
            }
        }
    }

    /**
     * The express size is given in dp and the image size in raw pixels, both taken from the
     * container; before layout both would be zero, which is why requestAd posts first.
     */
    fun buildAdSlot(type: TTAdLoadType, rootView: FrameLayout): AdSlot {
        return AdSlot.Builder()
            .setCodeId(AdConfig2.adIds.splashId)
            .setExpressViewAcceptedSize(
                DimenHelper.pxToDp(rootView.width),
                DimenHelper.pxToDp(rootView.height)
            )
            .setImageAcceptedSize(rootView.width, rootView.height)
            .setAdLoadType(type)
            .build()
    }

    /**
     * Every 500 ms retry re-enters here through retrySdkCheck, with no cap, until the SDK is ready
     * or release clears the handler.
     */
    fun tryLoadSplash() {
        if (!TTAdSdk.isSdkReady()) {
            handler?.postDelayed({ retrySdkCheck(this) }, 500)
            return
        }
        val adModel = adModel
        // A null model also counts as empty here, so it goes straight to an SDK LOAD request.
        if (adModel?.adList.isNullOrEmpty()) {
            requestAd(TTAdLoadType.LOAD)
            return
        }
        // Only the first ad in the list is considered: an ad time of 0 or less sends it to the SDK
        // path instead.
        adModel?.adList?.getOrNull(0)?.let { adObj ->
            if (adObj.getAdTime() > 0) {
                startTime = System.currentTimeMillis()
                AdCache.loadAsync(AdConfig2.adIds.splashId, adObj)
            } else {
                requestAd(TTAdLoadType.LOAD)
            }
        }
    }

    companion object {
        /**
         * 核心加载逻辑
         */
        private fun loadSplashAd2(
            type: TTAdLoadType,
            adUnit: SplashAd,
            container: FrameLayout,
            listener: RewardAdListener?
        ) {
            // 预加载时更新加载状态
            if (type == TTAdLoadType.PRELOAD) {
                // Only PRELOAD tracks status; a LOAD request leaves status unchanged.
                adUnit.status = STATUS_LOADING
            }

            val adView = TTAdSdk.getAdManager().createAdNative(container.context)
            // The last argument, 3000, is the SDK load timeout in milliseconds; success and
            // failure both come back through this listener.
            adView.loadSplashAd(
                adUnit.buildAdSlot(type, container),
                object : TTAdNative.CSJSplashAdListener {
                    // Nothing happens on load success; showing waits for onSplashRenderSuccess.
                    override fun onSplashLoadSuccess(p0: CSJSplashAd?) {}

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        val attributes: MutableMap<String, Any> = HashMap()
                        // When the SDK passes a null error, the event records -100 as the code.
                        attributes.put("errorCode", ((error?.getCode()) ?: -100))
                        EventTracker
                            .trackEvent("SplashAdLoadError", attributes)

                        Log.e(
                            "AdUnit",
                            "SplashAd errorCode: " + error?.getCode() + " message: " + error?.getMsg()
                        )
                        onSplashFailed(type, adUnit, listener)
                    }

                    // A LOAD request is shown at once. Otherwise the ad is stored, and it is shown
                    // here only if loaded is already true. If not, it waits in splashAd.
                    override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                        if (type == TTAdLoadType.LOAD) {
                            listener?.onAdLoad()
                            showSplashAd(adUnit, splashAd, type)
                        } else {
                            // Preload 先保存广告，已就绪时才展示
                            if (type == TTAdLoadType.PRELOAD) {
                                adUnit.status = STATUS_LOADED
                            }
                            setSplashAd(adUnit, splashAd)
                            if (adUnit.loaded)
                                showSplashAd(adUnit, splashAd, type)
                        }
                    }

                    override fun onSplashRenderFail(p0: CSJSplashAd?, error: CSJAdError?) {
                        val attributes: MutableMap<String, Any> = HashMap()
                        attributes.put("errorCode", ((error?.getCode()) ?: -100))
                        EventTracker
                            .trackEvent("SplashAdRenderError", attributes)
                        onSplashFailed(type, adUnit, listener)
                    }
                },
                3000
            )
        }

        // A failed request frees the preload slot and closes a splash that waits for this ad.
        private fun onSplashFailed(type: TTAdLoadType, adUnit: SplashAd, listener: RewardAdListener?) {
            if (type == TTAdLoadType.PRELOAD) {
                adUnit.status = STATUS_IDLE
            }
            // Example: a PRELOAD that fails while loaded is false only returns to idle; the same
            // failure with loaded true closes the waiting splash.
            if (type == TTAdLoadType.LOAD || adUnit.loaded) {
                listener?.onAdClose()
            }
        }

        private fun setSplashAd(adUnit: SplashAd, splashAd: CSJSplashAd?) {
            adUnit.splashAd = splashAd
        }

        private fun showSplashAd(adUnit: SplashAd, splashAd: CSJSplashAd?, type: TTAdLoadType) {
            adUnit.onSplashAdReady(splashAd, type)
        }

        private fun bindSplashView(
            container: FrameLayout,
            ad: CustomerAdModel.AdModel,
            adUnit: SplashAd
        ) {
            // Clearing the container also removes any SDK splash view left in it.
            container.setBackgroundResource(R.color.B)
            container.removeAllViews()
            val layoutId = R.layout.z0

            // View.inflate with a root attaches the layout and returns that root, so splashView is
            // the container itself; hiding it keeps the whole area blank until showAfterDelay.
            val splashView = View.inflate(container.context, layoutId, container)
            splashView.setVisibility(View.INVISIBLE)
            val skipView = splashView.findViewById<TextView>(R.id.y6)
            if (skipView != null) {
                // Lifts the view above the navigation bar plus 32 dp; setting the params again
                // makes the new margin take effect.
                if (skipView.getLayoutParams() is ViewGroup.MarginLayoutParams) {
                    (skipView.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin =
                        DimenHelper.getNavBarHeight() + DimenHelper.dp(32)
                    skipView.setLayoutParams(skipView.getLayoutParams())
                }

                // The view is visible only when the ad has a jump URL, because its click opens
                // that URL.
                skipView.setVisibility(if (ad.getJumpUrl().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE)
            }

            val adTag = splashView.findViewById<TextView>(R.id.x7)
            if (adTag != null) {
                // Falls back to the fixed label when getType() returns null.
                adTag.setText(ad.getType() ?: "广告")
            }

            val adImg = splashView.findViewById<ImageView>(R.id.T1)
            if (adImg != null) {
                // Posting waits for the image view's layout, so its measured width and height are
                // ready for loadImage.
                adImg.post(
                    Runnable
                    {
                        showCountdown(adImg, adUnit, splashView, ad, skipView, container)
                    }
                )
            }
        }

        private fun showCountdown(
            adImg: ImageView,
            adUnit: SplashAd,
            splashView: View,
            ad: CustomerAdModel.AdModel,
            skipView: TextView?,
            container: FrameLayout
        ) {
            adImg.post({
                loadImage(adImg, ad)
            })

            // onAdShow fires on bind, before the view is visible or the countdown starts.
            adUnit.listener?.onAdShow()
            val scope = CoroutineScope(Dispatchers.IO)
            // Both the page event and reportExhibit run under Dispatchers.Main, inside a new IO
            // scope made for each exhibit.
            scope.launchWithRetry(
                {
                    withContext(Dispatchers.Main) {
                        EventTracker.trackPageEvent(
                            "CustomerSplashAd",
                            "exhibit " + ad.id
                        )
                        ApiServiceFactory.create().reportExhibit(ad.id)
                    }
                },
                { exhibitDone() })
            val circleCountTap = splashView.findViewById<CircularCountdownView>(R.id.Z)
            if (circleCountTap != null) {
                circleCountTap.setOnClickListener { v ->
                    onCountDownClick(
                        adUnit, circleCountTap, v
                    )
                }
                // A finished countdown is treated as the ad closing.
                circleCountTap.setOnCountDownCallback(object :
                    CircularCountdownView.FinishCallback {
                    override fun onFinish() {
                        onCountDownFinish(adUnit)
                    }
                })
                adUnit.showRunnable = Runnable {
                    showAfterDelay(
                        splashView,
                        circleCountTap,
                        ad
                    )
                }
                // Example: if the size resolves 400 ms after startTime, the show is posted with a
                // 1100 ms delay; at 1600 ms it runs at once.
                val elapsed: Long = System.currentTimeMillis() - adUnit.startTime
                if (elapsed > 1500) {
                    if (adUnit.showRunnable != null) {
                        adUnit.showRunnable!!.run()
                    }
                } else {
                    if (adUnit.container != null) {
                        // Posted on the container rather than the handler, so release's
                        // removeCallbacks on the container can cancel it.
                        adUnit.container?.postDelayed(adUnit.showRunnable, 1500 - elapsed)
                    }
                }

                skipView?.setOnClickListener { v ->
                    onSkipClicked(
                        circleCountTap, adUnit,
                        ad, container, v
                    )
                }
            }
        }

        private fun exhibitDone() {
        }

        private fun loadImage(adImg: ImageView, ad: CustomerAdModel.AdModel) {
            // Uses the view's measured size so the loader can scale the image to fit.
            ImageLoader.displayImage(adImg, ad.getImagePath(), adImg.width, adImg.height)
        }

        private fun showAfterDelay(
            splashView: View,
            circleCountTap: CircularCountdownView,
            ad: CustomerAdModel.AdModel
        ) {
            splashView.setVisibility(View.VISIBLE)
            // The countdown length comes straight from getAdTime(), the same value that chose this
            // path in tryLoadSplash.
            circleCountTap.startCountdown(ad.getAdTime())
        }

        private fun onCountDownFinish(adUnit: SplashAd) {
            // 倒计时结束视为广告关闭
            if (adUnit.listener != null) adUnit.listener?.onAdClose()
        }

        private fun onCountDownClick(
            adUnit: SplashAd,
            circleCountTap: CircularCountdownView,
            v: View
        ) {
            // The countdown callback is cleared after closing, so onFinish cannot send a second
            // onAdClose.
            if (adUnit.listener != null) adUnit.listener?.onAdClose()
            circleCountTap.setOnCountDownCallback(null)
        }

        private fun onSkipClicked(
            circleCountTap: CircularCountdownView,
            adUnit: SplashAd,
            ad: CustomerAdModel.AdModel,
            container: FrameLayout,
            v: View
        ) {
            // Cleared before closing, so the countdown cannot also report a close while the jump
            // is handled.
            circleCountTap.setOnCountDownCallback(null)

            if (adUnit.listener != null) adUnit.listener?.onAdClose()
            // Without a jump URL this only closes. With one, it reports the click and then opens
            // the URL.
            if (!ad.getJumpUrl().isNullOrEmpty()) {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launchWithRetry(
                    {
                        withContext(Dispatchers.Main) {
                            EventTracker.trackPageEvent(
                                "CustomerSplashAd", "click " + ad.id
                            )
                            ApiServiceFactory.create().reportAdClick(ad.id)
                        }
                    },
                    { completeUnit() })
                // Inner-page ads open in WebActivity using the container's context; the others go
                // to AppInfo with the ad's package and class names.
                if (ad.isJumpInnerPage) {
                    val context = container.context
                    if (context != null) {
                        WebActivity.start(
                            context,
                            "",
                            ad.getJumpUrl()
                        )
                    }
                } else {
                    AppInfo
                        .openUrlInPackage(ad.getJumpUrl(), ad.getPackageName(), ad.getClassName())
                }
            }
        }

        private fun completeUnit() {
        }

        private fun retrySdkCheck(adUnit: SplashAd) {
            // Re-entering tryLoadSplash checks SDK readiness again, which closes the polling loop.
            adUnit.tryLoadSplash()
        }
    }
}
