package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val DAY_PATTERN = "yyyy-MM-dd"

    fun formatDate(time: Long): String = SimpleDateFormat(DAY_PATTERN, Locale.US).format(Date(time))

    fun formatTimestamp(time: Long): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(time))

    /**
     * Millis of the day's first moment, or of its last one when [endOfDay]. Text that is no date
     * (an unset filter) leaves that side open.
     */
    fun parseDate(text: String, endOfDay: Boolean): Long {
        val date = try {
            SimpleDateFormat(DAY_PATTERN, Locale.US).apply { isLenient = false }.parse(text)
        } catch (e: Exception) {
            null
        } ?: return if (endOfDay) Long.MAX_VALUE - 1 else 0L
        val calendar = Calendar.getInstance()
        calendar.time = date
        if (endOfDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MILLISECOND, -1)
        }
        return calendar.timeInMillis
    }
}
