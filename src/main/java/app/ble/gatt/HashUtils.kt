package app.ble.gatt

import java.security.MessageDigest

/**
 * Always 32 hex digits, since %02x pads each of the 16 bytes.
 */
object HashUtils {
    /** MD5 of the bytes as lower-case hex, e.g. a cache file name for an ad image URL. */
    @JvmStatic
    fun hashBytes(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
