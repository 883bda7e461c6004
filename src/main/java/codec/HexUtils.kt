package codec

object HexUtils {
    /** "01A0FF" to bytes; a trailing odd digit stands as its own byte. */
    fun hexStringToBytes(hex: String?): ByteArray {
        // Only spaces are removed; any other non-hex character makes toInt(16) throw. Null gives
        // an empty array.
        val text = hex?.replace(" ", "") ?: return ByteArray(0)
        // Pairs are taken from the left, so "ABC" gives 0xAB then 0x0C; "FF" becomes -1 after
        // toByte.
        return ByteArray((text.length + 1) / 2) { hexToInt(text.substring(it * 2, minOf(it * 2 + 2, text.length))).toByte() }
    }

    /**
     * Masking with 0xFF prints -1 as "FF" rather than a sign-extended value.
     */
    fun bytesToHexString(bytes: ByteArray?): String = bytes?.joinToString("") { "%02X".format(it.toInt() and 0xFF) } ?: ""

    fun formatHexString(bytes: ByteArray?): String = bytes?.joinToString(" ") { "%02X".format(it.toInt() and 0xFF) } ?: ""

    fun formatTenString(bytes: ByteArray?): String = bytes?.joinToString(" ") { "%03d".format(it.toInt() and 0xFF) } ?: ""

    /** Hex text in space-separated byte tokens: "0102 a" gives "01 02 0A". */
    fun formatString(hex: String): String = formatHexString(hexStringToBytes(hex))

    fun hexToInt(hex: String): Int = hex.trim().toInt(16)

    /**
     * Padded to an even length: 10 gives "0A", 256 gives "0100", -1 gives "FFFFFFFF".
     */
    fun intToHex(value: Int): String = Integer.toHexString(value).uppercase().let { if (it.length % 2 == 1) "0$it" else it }
}
