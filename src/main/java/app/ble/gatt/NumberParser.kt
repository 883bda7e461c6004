package app.ble.gatt

object NumberParser {
    /**
     * Null, blank, non-numeric or out-of-range text gives the default; surrounding spaces are
     * allowed.
     */
    fun parseInt(text: String?, default: Int = 0): Int = text?.trim()?.toIntOrNull() ?: default

    fun parseFloat(text: String?, default: Float = 0f): Float = text?.trim()?.toFloatOrNull() ?: default

    /** The arrays one after another, e.g. the packets received since the last render tick. */
    fun concatBytes(list: List<ByteArray>): ByteArray {
        val result = ByteArray(list.sumOf { it.size })
        var offset = 0
        for (bytes in list) {
            bytes.copyInto(result, offset)
            offset += bytes.size
        }
        return result
    }
}
