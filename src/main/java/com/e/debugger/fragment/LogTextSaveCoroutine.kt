/*
 * Writes the buffered text to Downloads on the caller's dispatcher, then records the history entry
 * on the main thread.
 */
package com.e.debugger.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ble.gatt.LogWriter

suspend fun BlueToothLogFragment.saveLogText(buffer: StringBuilder) {
    val path = LogWriter.writeToDownloads(buffer.toString(), sessionTag)
    withContext(Dispatchers.Main) {
        insertLogHistory(path)
    }
}
