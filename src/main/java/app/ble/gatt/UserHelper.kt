package app.ble.gatt

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserHelper {
    /**
     * Locale.US keeps ASCII digits whatever the device language; dates use the device's time zone.
     */
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))

    /** Time stamp for file names, e.g. 20240131235959. */
    fun formatTimestamp(time: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(time))

    /**
     * Start (or, with endOfDay, the last millisecond) of a day written as formatDate writes it;
     * 0 when the text is no such date.
     */
    fun parseDate(text: String, endOfDay: Boolean): Long {
        val start = try {
            // A null parse and a parse error both give 0.
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text)?.time ?: return 0
        } catch (e: java.text.ParseException) {
            return 0
        }
        // e.g. local midnight plus 86 399 999 ms is 23:59:59.999 that day.
        return if (endOfDay) start + 24 * 60 * 60 * 1000L - 1 else start
    }

    /** Date and minute, e.g. 2024-01-31 23:59. */
    fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))

    /** Clock time of a log entry, e.g. 23:59:59.123. */
    fun formatDuration(time: Long): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(time))

    fun getNumberFormat(): NumberFormat = NumberFormat.getInstance()

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 KB". */
    fun formatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Under 1024 the count shows whole, e.g. 512 B. GB is the top unit, however large.
        return if (unit == 0) "$size B" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
