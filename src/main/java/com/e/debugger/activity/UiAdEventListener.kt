/*
 * Handles ad events for the UI screen. When the ad shows, it stores today's date under one of two
 * preference keys, chosen by command mode. When the ad closes, it finishes the activity unless in
 * command mode, and the other callbacks defer to the interface defaults.
 */
package com.e.debugger.activity

import ads.RewardAdListener
import app.json.NamedIndex
import app.ble.gatt.AppPrefs
import app.ble.gatt.UserHelper

class UiAdEventListener(private val activity: UiComponentActivity) : RewardAdListener {
    override fun onAdLoad() {
        super.onAdLoad()
    }

    override fun onRewardLoad(rewardParams: NamedIndex) {
        super.onRewardLoad(rewardParams)
    }

    override fun onRewardVerify(rewardParams: NamedIndex) {
        super.onRewardVerify(rewardParams)
    }

    override fun onAdStart() {
        super.onAdStart()
    }

    override fun onAdComplete() {
        super.onAdComplete()
    }

    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onAdClose() {
        super.onAdClose()
        if (!activity.commandMode) {
            activity.finish()
        }
    }

    override fun onAdShow() {
        if (activity.commandMode) {
            AppPrefs.putString(
                "use_ui_date2", UserHelper.formatDate(System.currentTimeMillis())
            )
        } else {
            // SaveScreenshotContinuation compares this stored date with today and finishes without
            // an ad when they match.
            AppPrefs.putString(
                "edit_ui_date3", UserHelper.formatDate(System.currentTimeMillis())
            )
        }
    }
}
