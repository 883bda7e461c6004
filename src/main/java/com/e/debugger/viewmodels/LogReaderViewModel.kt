/*
 * Reads a BLE log file off the main thread, parses each text line into a BleLogInfo and publishes
 * the whole list once through logs. The list is built on the IO dispatcher, the streams are
 * closed, and the result is posted on the main thread no sooner than 500 ms after the call.
 */
package com.e.debugger.viewmodels

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.gatt.FileStreams
import app.json.BleLogInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStreamReader

class LogReaderViewModel : ViewModel() {

    val logs = MutableLiveData<ArrayList<BleLogInfo>>()

    fun loadLogFile(filePath: String) {
        val list = arrayListOf<BleLogInfo>()
        val start = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            // Android 10 and later open the path as a media stream, older versions as a plain file
            // stream; a null stream gives an empty list.
            val stream =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) FileStreams.openMediaStream(
                    filePath
                ) else FileStreams.openFileStream(filePath)
            var isr: InputStreamReader? = null
            if (stream != null) {
                isr = InputStreamReader(stream)
                var content = isr.readLines()
                for (con in content) {
                    // Line layout: <version>*<level><timestamp>-<message>-<valid>
                    try {
                        // Example: "abc*31700000000-hi-x-true" gives uuid "abc", type 3, timeStamp
                        // 1700000000, info "hi-x" and isSuccess true, so dashes inside the message
                        // stay in info.
                        val contentSplitEnd = con.indexOf("*")
                        val valueSkipEnd = con.substring(0, contentSplitEnd)
                        val valid = con.substring(con.lastIndexOf("-") + 1, con.length)
                        val contentSkipEnd =
                            con.substring(contentSplitEnd + 1, con.lastIndexOf("-"))
                        val contentSplitStart = contentSkipEnd.indexOf("-")
                        // Lines with no dash between the timestamp and the message are skipped.
                        if (contentSplitStart == -1) continue
                        val model = BleLogInfo(
                            uuid = valueSkipEnd,
                            timeStamp = contentSkipEnd.substring(1, contentSplitStart).toLong(),
                            type = contentSkipEnd[0].toString().toInt(),
                            info = contentSkipEnd.substring(contentSplitStart + 1),
                            isSuccess = valid.toBoolean()
                        )
                        list.add(model)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            try {
                isr?.close()
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A read that took 120 ms waits another 380 ms before publishing.
            val wait = System.currentTimeMillis() - start
            if (wait < 500) {
                delay(500 - wait)
            }
            withContext(Dispatchers.Main) {
                logs.value = list
            }
        }
    }
}
