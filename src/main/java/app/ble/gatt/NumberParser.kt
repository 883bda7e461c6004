package app.ble.gatt

object NumberParser {
    fun parseInt(text: String?, default: Int = 0): Int = text?.trim()?.toIntOrNull() ?: default

    fun parseFloat(text: String?, default: Float = 0f): Float = text?.trim()?.toFloatOrNull() ?: default
}
