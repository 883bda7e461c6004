/*
 * Serializable record of a raw data string, its RawData list, the RSSI and a nanosecond timestamp.
 */
package app.json

import java.io.Serializable

data class BroadcastInfo(
    val originalRawData: String,
    val rawDataList: ArrayList<RawData>,
    val rssi: Int,
    val timestampNanos: Long
) : Serializable {

    companion object
}
