/*
 * Reads the chosen file's text, decrypts it and parses it as a JSON list of widgets, then shows
 * the widgets on the activity. An empty list or any failure produces a toast instead.
 */
package com.e.debugger.activity

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.app.debugger.R
import com.e.debugger.data.WidgetInfo
import com.google.gson.reflect.TypeToken
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ble.gatt.CryptoUtils
import app.ble.gatt.FileStreams
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class ActivityResultContinuation(
    private val uri: Uri,
    private val path: String?,
    private val activity: UiComponentActivity
) {

    fun invokeSuspend() {
        // The read runs on the calling thread before the coroutine starts, and path!! throws if
        // path is null.
        val text = FileStreams.readTextContent(uri, path!!)

        activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
            try {
                val type = object : TypeToken<ArrayList<WidgetInfo>>() {}.type
                // An exception from decrypting or parsing falls into the catch below and shows the
                // import-failed toast.
                val data = JsonUtils.fromJson<ArrayList<WidgetInfo>>(CryptoUtils.decrypt(text, "[]"), type)
                if (data.isEmpty()) {
                    ToastHelper.show(ResourceHelper.getString(R.string.import_empty))
                } else {
                    activity.showWidgets(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.show(ResourceHelper.getString(R.string.import_failed))
            }

            // This runs after both success and failure, so the loading indicator is always
            // cleared.
            activity.hideLoading()
        }
    }
}
