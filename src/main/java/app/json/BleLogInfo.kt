/*
 * Builds timestamped Bluetooth log records and, while a shared switch is on, posts each one on the
 * LiveEventBus channel keyed by this class. Every factory goes through createLog, which stamps the
 * current time, so the caller gets the record back whether or not it was posted.
 */
package app.json

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent
import java.io.Serializable

data class BleLogInfo(
    val uuid: String,
    val timeStamp: Long,
    val type: Int,
    var info: String,
    var isSuccess: Boolean
) : Serializable, LiveEvent {

    /**
     * Turns the numeric type into a label; type 1 from systemLog and any unknown code both fall
     * through to System.
     */
    val typeName: String
        get() = when (type) {
            2 -> "Read"
            3 -> "Notify"
            4 -> "Indicate"
            5 -> "Write"
            else -> "System"
        }

    override fun toString(): String {
        // Leaves out uuid, although the data class equals still compares it.
        return "BleLogInfo(timeStamp=$timeStamp, type=$type, info='$info', success=$isSuccess)"
    }

    companion object {
        /**
         * Shared by every caller and off until setLogEnabled(true), so records are built but not
         * posted by default.
         */
        private var enabled = false

        fun notifyLog(uuid: String, info: String): BleLogInfo {
            return createLog(uuid, 3, info)
        }

        /**
         * Uses the same type 3 as notifyLog, so both produce identical Notify records.
         */
        fun notifyEntry(uuid: String, info: String): BleLogInfo {
            return createLog(uuid, 3, info)
        }

        private fun createLog(uuid: String, type: Int, info: String, success: Boolean = true): BleLogInfo {
            val log =
                BleLogInfo(uuid, System.currentTimeMillis(), type, info, success)
            if (isLogEnabled()) {
                LiveEventBus.get(BleLogInfo::class.java).post(log)
            }
            return log
        }

        fun readLog(uuid: String, info: String, success: Boolean): BleLogInfo {
            return createLog(uuid, 2, info, success)
        }

        fun writeLog(uuid: String, info: String, success: Boolean): BleLogInfo {
            return createLog(uuid, 5, info, success)
        }

        fun systemLog(info: String, success: Boolean = true): BleLogInfo {
            // System records carry an empty uuid.
            return createLog("", 1, info, success)
        }

        fun isLogEnabled(): Boolean {
            return enabled
        }

        fun setLogEnabled(enabled: Boolean) {
            Companion.enabled = enabled
        }
    }
}
