/*
 * Keeps the activity's reward count in step with reward-ad callbacks and refreshes the reward UI
 * after each change. It hides the loading indicator when the ad shows or completes.
 */
package com.e.debugger.activity

import ads.RewardAdListener
import com.app.debugger.R
import app.json.NamedIndex
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class UiRewardAdListener(private val activity: UiComponentActivity) : RewardAdListener {
    override fun onAdLoad() {
        super.onAdLoad()
    }

    override fun onRewardLoad(rewardParams: NamedIndex) {
        // Adds the index to the stored count, so a stored 2 with index 3 gives 5, and then shows
        // the new total.
        setRewardCount(activity, getRewardCount(activity) + rewardParams.index)
        updateRewardUi(activity, getRewardCount(activity))
    }

    override fun onRewardVerify(rewardParams: NamedIndex) {
        // Unlike onRewardLoad, this replaces the count with the index rather than adding to it,
        // and it also clears ad_reward_limit.
        setRewardCount(activity, rewardParams.index)
        updateRewardUi(activity, getRewardCount(activity))
        AppPrefs.remove("ad_reward_limit")
    }

    override fun onAdStart() {
        super.onAdStart()
    }

    override fun onAdComplete() {
        activity.hideLoading()
        ToastHelper.show(ResourceHelper.getString(R.string.reward_ad_error))
    }

    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdClose() {
        super.onAdClose()
    }

    override fun onAdShow() {
        activity.hideLoading()
    }
}
