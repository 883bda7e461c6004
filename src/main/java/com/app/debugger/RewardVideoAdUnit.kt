/*
 * Loads and shows a bytedance openadsdk reward video for one ad ID and passes its events to a
 * RewardAdListener. preload fetches with PRELOAD and stores the ad. show either plays a stored ad
 * or starts a preload and sets loaded, so the ad plays as soon as it arrives. A LOAD-type request
 * is shown right away on arrival. An ad shown on the PRELOAD path resets the unit to idle so the
 * next preload can run.
 */
package com.app.debugger

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import ad.RewardReader
import ads.RewardAdListener
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import app.json.NamedIndex

class RewardVideoAdUnit : BaseAdUnit {
    val context: Context

    private var rewardVideoAd: TTRewardVideoAd? = null

    private var handler: Handler = Handler(Looper.getMainLooper())

    private val adId: String

    /**
     * No container or model is passed; status starts at STATUS_IDLE from the base constructor.
     */
    constructor(context: Context, adId: String, listener: RewardAdListener?) : super(null, listener, null) {
        this.context = context
        this.adId = adId
    }

    private fun buildAdSlot(type: TTAdLoadType): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adId)
            .setAdLoadType(type)
            .build()
    }

    private fun loadAd(type: TTAdLoadType) {
        // Nothing loads with ad-free access, or when the AppPrefs show count for the reward or dev
        // reward ID has reached its configured limit; other IDs have no limit check.
        if (AdManager.hasAdFreeAccess()) return

        if (adId == AdConfig2.adIds.rewardId &&
            AppPrefs.isLimitReached(adId, AdConfig2.config.rewardLimit)
        ) return

        if (adId == AdConfig2.adIds.devRewardId &&
            AppPrefs.isLimitReached(adId, AdConfig2.config.devRewardLimit)
        ) return

        // Only preloads change status, so a LOAD request leaves the preload state alone.
        if (type == TTAdLoadType.PRELOAD) {
            status = STATUS_LOADING
        }

        val ttAdNative =
            TTAdSdk.getAdManager().createAdNative(EDebuggerApplication.instance)
        ttAdNative.loadRewardVideoAd(buildAdSlot(type), object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                Log.e("AdUnit", "RewardAd errorCode: " + code + " message: " + message)
                // Errors still report completion so the caller is not left waiting; a failed
                // preload clears loaded, which cancels a pending show.
                listener?.onAdComplete()

                if (type == TTAdLoadType.PRELOAD) loaded = false
                status = STATUS_IDLE
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                this@RewardVideoAdUnit.onAdLoaded(ad, type)
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }
        })
    }

    private fun parseReward(bundle: Bundle): NamedIndex {
        val reward = RewardReader(bundle)
        val amount = reward.amount()
        val type = reward.rewardName

        return NamedIndex(amount, type)
    }

    private fun onAdLoaded(ad: TTRewardVideoAd, type: TTAdLoadType) {
        if (type == TTAdLoadType.LOAD) {
            listener?.onAdStart()

            showRewardAd(ad, type)
            return
        }

        if (type == TTAdLoadType.PRELOAD) {
            status = STATUS_LOADED
        }

        this.rewardVideoAd = ad

        // loaded is true when show was called before the preload finished, so the ad plays at
        // once.
        if (loaded) {
            showRewardAd(ad, type)
        }
    }

    fun preload() {
        // Only starts from idle, so repeated calls while loading or loaded do nothing.
        if (status != STATUS_IDLE) return

        loadAd(TTAdLoadType.PRELOAD)
    }

    fun show() {
        loaded = true

        if (status == STATUS_LOADED) {
            showRewardAd(rewardVideoAd, TTAdLoadType.PRELOAD)
        } else {
            preload()
        }
    }

    /**
     * context must be an Activity or the cast throws. A null ad shows nothing, but a PRELOAD call
     * still resets the state below.
     */
    fun showRewardAd(ad: TTRewardVideoAd?, type: TTAdLoadType) {
        ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                listener?.onAdShow()

                // Each show counts toward the limit that loadAd checks.
                AppPrefs.incrementCounter(adId)
            }

            override fun onAdVideoBarClick() {
                listener?.onAdClick()
            }

            override fun onAdClose() {
                listener?.onAdClose()
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            }

            override fun onRewardArrived(
                validResult: Boolean,
                rewardType: Int,
                bundle: Bundle?
            ) {
                listener?.onRewardVerify(parseReward(bundle ?: Bundle()))
            }

            override fun onSkippedVideo() {
            }
        })

        // Play-again rounds only report their reward, and do so through onRewardLoad rather than
        // onRewardVerify.
        ad?.setRewardPlayAgainInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            }

            override fun onRewardArrived(
                validResult: Boolean,
                rewardType: Int,
                bundle: Bundle?
            ) {
                listener?.onRewardLoad(parseReward(bundle ?: Bundle()))
            }

            override fun onSkippedVideo() {
            }
        })

        ad?.showRewardVideoAd(context as Activity)

        // Clearing the stored ad and going back to idle lets the next preload fetch a fresh ad.
        if (type == TTAdLoadType.PRELOAD) {
            this.loaded = false
            this.status = STATUS_IDLE
            this.rewardVideoAd = null
        }
    }
}
