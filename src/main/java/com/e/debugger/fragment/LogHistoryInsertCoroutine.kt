/*
 * Finishes saving a log on the fragment. It hides the loading indicator, records a history entry
 * with the device's host/port, label, current time and file path, then shows a toast with the
 * path.
 */
package com.e.debugger.fragment

import com.app.debugger.R
import com.quavelin.database.LogHistoryData
import app.ble.gatt.DeviceLabels
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

fun BlueToothLogFragment.insertLogHistory(filePath: String) {
    dismissLoading()
    val logData = LogHistoryData().apply {
        mac = DeviceLabels.getHostPort(deviceInfo)
        name = DeviceLabels.getDeviceLabel(deviceInfo)
        timeStamp = System.currentTimeMillis()
        this.filePath = filePath
    }
    logViewModel.insert(logData)
    ToastHelper.show(ResourceHelper.getString(R.string.u4, filePath))
}
