/*
 * Serialises the widget list to JSON, encrypts it and writes it to the downloads folder under a
 * timestamp-based name ending in ".bin". It then reports the saved path or a failure on the main
 * thread and hides the loading indicator.
 */
package com.e.debugger.activity

import androidx.lifecycle.viewModelScope
import com.app.debugger.R
import com.e.debugger.data.WidgetInfo
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ble.gatt.CryptoUtils
import app.ble.gatt.UserHelper
import app.ble.gatt.LogWriter
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class ExportWidgetsContinuation(
    private val widgets: ArrayList<WidgetInfo>,
    private val activity: UiComponentActivity
) {
    fun invokeSuspend() {
        val fileName = UserHelper.formatTimestamp(System.currentTimeMillis()) + ".bin"
        val path = LogWriter.writeToDownloads(
            CryptoUtils.encrypt(
                JsonUtils.toJson(widgets), ""
            ), fileName
        )

        // Encryption and the write happen on the calling thread, and only the toast and
        // hideLoading are posted to Main.
        activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
            // An empty path from writeToDownloads is treated as a failed write.
            if (path.isNotEmpty()) {
                ToastHelper.show(
                    ResourceHelper.getString(R.string.export_saved_to, path)
                )
            } else {
                ToastHelper.show(
                    ResourceHelper.getString(R.string.export_failed)
                )
            }
            activity.hideLoading()
        }
    }
}
