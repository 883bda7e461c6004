/*
 * Sends debug messages to Logcat under one fixed tag.
 */
package app.ble.gatt

import android.util.Log

object Logger {
    private const val TAG = "eDebugger"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
