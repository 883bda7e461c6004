/*
 * Writes the buffered text to a log file on the caller's dispatcher, then shares it on the main
 * thread.
 */
package com.e.debugger.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ble.gatt.LogWriter

suspend fun BlueToothLogFragment.shareLogText(buffer: StringBuilder) {
    val path = LogWriter.writeToLogFile(buffer.toString(), sessionTag)
    withContext(Dispatchers.Main) {
        shareLog(path)
    }
}
