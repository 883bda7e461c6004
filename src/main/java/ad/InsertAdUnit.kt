/*
 * Shows an interstitial, either as a model image through InsertAdActivity or as a bytedance
 * full-screen video. With LOAD, an ad is shown as soon as it arrives. With PRELOAD, it is kept and
 * status moves from STATUS_LOADING to STATUS_LOADED. The loaded flag, set by resumeAd and cleared
 * by refreshAd, decides whether a preloaded ad is shown on arrival or waits. Image models go
 * through AdCache and come back in onSizeResolved, which joins the same handleLoadedAd path as SDK
 * loads. After a preloaded ad is shown, releasePreloaded returns the unit to STATUS_IDLE.
 */
package ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.app.debugger.BaseAdUnit
import com.app.debugger.EventTracker
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.e.debugger.activity.InsertAdActivity
import com.e.debugger.customerad.CustomerAdModel
import app.ble.gatt.AdCache
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs

open class InsertAdUnit(
    val context: Context,
    private val adId: String, listener: ads.RewardAdListener?,
    adModel: CustomerAdModel?
) : BaseAdUnit(
    null, listener, adModel
), AdCache.ImageSizeCallback {
    /**
     * Holds a preloaded SDK ad until it is shown or released.
     */
    var fullScreenAd: TTFullScreenVideoAd? = null
    /**
     * Set with viewWidth and viewHeight from AdCache. It is the default model for showFullScreenAd
     * and carries the size passed to InsertAdActivity.
     */
    var adModel2: CustomerAdModel.AdModel? = null
    var viewWidth = 0
    var viewHeight = 0
    var handler: Handler? = Handler(Looper.getMainLooper())

    init {
        AdCache.registerCallback(adId, this)
    }

    /**
     * Records the most recent loadAd mode, which decides the branch in handleLoadedAd.
     */
    var loadType: TTAdLoadType = TTAdLoadType.PRELOAD

    /**
     * Called by AdCache once the image size is known; an empty imagePath leaves the ad unshown.
     * The SDK ad passed on is null because the image path does not use one.
     */
    override fun onSizeResolved(adModel: CustomerAdModel.AdModel, width: Int, height: Int) {
        adModel2 = adModel
        viewWidth = width
        viewHeight = height
        if (adModel.imagePath.isNotEmpty()) {
            handleLoadedAd(null, adModel)
        }
    }

    fun buildAdSlot(loadType: TTAdLoadType): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adId)
            .setAdLoadType(loadType)
            .build()
    }

    /**
     * With LOAD, the listener is told and the ad is shown at once. Otherwise the ad is stored and
     * shown only if resumeAd already set loaded. In PRELOAD mode status also becomes
     * STATUS_LOADED.
     */
    fun handleLoadedAd(ad: TTFullScreenVideoAd?, model: CustomerAdModel.AdModel? = null) {
        val ads = listener
        if (loadType == TTAdLoadType.LOAD) {
            ads?.onAdLoad()
            showFullScreenAd(ad, loadType, model)
        } else {
            if (loadType == TTAdLoadType.PRELOAD) {
                // STATUS_LOADED marks a preloaded ad as ready; resumeAd and refreshAd show it instead
                // of loading again.
                status = STATUS_LOADED
            }
            fullScreenAd = ad
            if (loaded) {
                showFullScreenAd(fullScreenAd, loadType, model)
            }
        }
    }

    /**
     * True when adList has at least one entry; in that case the SDK ad is never used.
     */
    fun hasAdModels(): Boolean {
        return !adModel?.adList.isNullOrEmpty()
    }

    fun loadAd(loadType: TTAdLoadType) {
        if (AdManager.hasAdFreeAccess()) return
        this.loadType = loadType
        // STATUS_LOADING marks a preload in progress; preloadAd starts a new preload only from
        // STATUS_IDLE.
        if (loadType == TTAdLoadType.PRELOAD) {
            status = STATUS_LOADING
        }
        // Only the first model is sent to AdCache, and the return skips the display limit.
        if (hasAdModels()) {
            adModel?.adList?.getOrNull(0)?.let {
                AdCache.loadAsync(adId, it)
                return
            }
        }
        if (AppPrefs.isLimitReached(
                adId,
                AdConfig2.config.insertLimit
            )
        ) {
            // Going back to STATUS_IDLE lets a later preloadAd try again.
            if (loadType == TTAdLoadType.PRELOAD) {
                status = STATUS_IDLE
            }
            return
        }
        // SDK path, reached only when there are no image models and the limit allows it.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadFullScreenVideoAd(buildAdSlot(loadType), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    // 加载或刷新插屏广告时的错误
                    Log.e("AdUnit", "InsertAd errorCode: $code message: $message")
                    if (loadType == TTAdLoadType.PRELOAD) {
                        status = STATUS_IDLE
                    }
                    EventTracker.trackEvent("InsertAdLoadError", hashMapOf(
                        "errorCode" to code,

                        ))
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // 广告数据加载成功回调
                    handleLoadedAd(ad)
                }

                override fun onFullScreenVideoCached(t: TTFullScreenVideoAd?) {

                }

                override fun onFullScreenVideoCached() {
                }
            })
    }

    /**
     * Blocks overlapping preloads and avoids reloading an ad that is already STATUS_LOADED.
     */
    open fun preloadAd() {
        if (status != STATUS_IDLE) {
            return
        }
        loadAd(TTAdLoadType.PRELOAD)
    }

    open fun destroyAd() {
        AdCache.unregisterCallback(adId)
        handler?.removeCallbacksAndMessages(null)
        // Resetting status to STATUS_IDLE lets the next preloadAd start a new load.
        status = STATUS_IDLE
        fullScreenAd = null
        clear()
    }

    /**
     * Sets loaded first, so a preload started here is shown as soon as it arrives.
     */
    open fun resumeAd() {
        loaded = true
        if (status == STATUS_LOADED) {
            showFullScreenAd(fullScreenAd, TTAdLoadType.PRELOAD)
        } else {
            preloadAd()
        }
    }

    /**
     * Clears loaded, so a preload started here is stored but waits for resumeAd.
     */
    open fun refreshAd() {
        loaded = false
        if (status == STATUS_LOADED) {
            showFullScreenAd(fullScreenAd, TTAdLoadType.PRELOAD)
        } else {
            preloadAd()
        }
    }

    /**
     * When image models exist, the SDK ad is ignored and a null model shows nothing. The return
     * still happens in that case, and releasePreloaded runs only after an activity start.
     */
    fun showFullScreenAd(
        ad: TTFullScreenVideoAd?,
        loadType: TTAdLoadType,
        model: CustomerAdModel.AdModel? = adModel2
    ) {
        if (hasAdModels()) {
            if (model != null) {
                InsertAdActivity.setAdListener(listener)
                InsertAdActivity.start(context, model, viewWidth, viewHeight)
                releasePreloaded(loadType)
            }
            return
        }
        ad?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // 广告显示
                listener?.onAdShow()
                // The counter rises only when the SDK reports the ad as shown, and it feeds
                // isLimitReached.
                AppPrefs.incrementCounter(adId)
            }

            override fun onAdVideoBarClick() {
                // 广告点击
                listener?.onAdClick()
            }

            override fun onAdClose() {
                // 广告关闭
                listener?.onAdClose()
            }

            override fun onVideoComplete() {
                // 广告结束
                listener?.onAdComplete()
            }

            override fun onSkippedVideo() {

            }
        })
        // context must be an Activity. A null ad shows nothing, but a PRELOAD call is still
        // released below.
        ad?.showFullScreenVideoAd(
            this.context as Activity,
            TTAdConstant.RitScenes.GAME_GIFT_BONUS,
            null
        )
        releasePreloaded(loadType)
    }

    // A preloaded ad is used once: the reset returns the unit to STATUS_IDLE so the next resume
    // or refresh preloads again.
    private fun releasePreloaded(loadType: TTAdLoadType) {
        if (loadType == TTAdLoadType.PRELOAD) {
            loaded = false
            status = STATUS_IDLE
            fullScreenAd = null
        }
    }
}
