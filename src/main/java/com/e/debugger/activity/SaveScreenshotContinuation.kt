/*
 * Captures the UI container as a bitmap, records the saved image path on the customer UI data and
 * deletes the file at the given path. It then saves the data through the view model. The view
 * model's callback either finishes the activity or shows an ad.
 */
package com.e.debugger.activity

import androidx.lifecycle.viewModelScope
import com.e.debugger.databinding.ActivityUiComponentConfigBinding
import com.e.debugger.viewmodels.CustomerUiViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ble.gatt.AdConfig2
import app.ble.gatt.AppPrefs
import app.ble.gatt.UserHelper
import utils.ScreenshotHelper

class SaveScreenshotContinuation(
    private val activity: UiComponentActivity,
    private val path: String?
) {
    fun invokeSuspend() {
        val bitmap =
            ScreenshotHelper.captureView((activity.binding as ActivityUiComponentConfigBinding).flUiContainer)
        // If capture or saving fails, filePath keeps its previous value.
        if (bitmap != null) {
            val filePath = ScreenshotHelper.saveBitmap(bitmap)
            if (filePath.isNotEmpty()) {
                activity.customerUiData.filePath = filePath
            }
        }

        // path!! throws if path is null, and an empty path skips deletion.
        if (path!!.isNotEmpty() && File(path).exists()) {
            File(path).delete()
        }

        (activity.viewModel as CustomerUiViewModel).update(
            activity.customerUiData
        ) {
            // Passed to update as its callback, so the finish-or-ad choice comes after the update
            // call.
            showAdThenFinish(activity)
        }
    }

    companion object {
        fun showAdThenFinish(activity: UiComponentActivity) {
            // Launched on Main because it touches the UI, and hideLoading runs before either
            // branch.
            activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
                activity.hideLoading()
                // The edit ad is shown at most once per day
                if (activity.commandMode || !activity.adComponent.isReady() || !AdConfig2.config.editUiAd || UserHelper.formatDate(
                        System.currentTimeMillis()
                    ) == AppPrefs.getString("edit_ui_date3")
                ) {
                    // The activity finishes directly in four cases: command mode, no ad ready, the
                    // edit-UI ad disabled in config, or today's date equal to the one stored under
                    // edit_ui_date3.
                    activity.finish()
                } else {
                    activity.adComponent.resumeAd()
                }
            }
        }
    }
}
