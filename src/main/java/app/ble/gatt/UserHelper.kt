package app.ble.gatt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserHelper {
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
}
