package app.ble.gatt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserHelper {
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))

    /** Date and time of a moment, e.g. 2024-01-31 23:59:59. */
    fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))

    /** Time of day to the millisecond, e.g. 23:59:59.123, as log lines show it. */
    fun formatDuration(time: Long): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(time))

    /** Whole numbers with grouping, e.g. 12,345. */
    fun getNumberFormat(): java.text.NumberFormat = java.text.NumberFormat.getIntegerInstance(Locale.US)

    /** Time stamp for file names, e.g. 20240131235959. */
    fun formatTimestamp(time: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(time))

    /**
     * Start (or, with endOfDay, the last millisecond) of a day written as formatDate writes it;
     * 0 when the text is no such date.
     */
    fun parseDate(text: String, endOfDay: Boolean): Long {
        val start = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)?.time ?: return 0
        } catch (e: java.text.ParseException) {
            return 0
        }
        return if (endOfDay) start + 24 * 60 * 60 * 1000L - 1 else start
    }
}
