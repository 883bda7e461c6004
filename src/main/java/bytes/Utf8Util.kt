package bytes

import okio.Buffer
import okio.ByteString

@JvmField
internal val HEX_CHARS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

internal fun hexChars() = HEX_CHARS

internal fun utf8Length(
    bytes: ByteArray,
    limit: Int
) = validUtf8Length(bytes, limit)

internal fun ByteString.commonWrite(
    buffer: Buffer,
    offset: Int,
    byteCount: Int
) {
    buffer.write(data, offset, byteCount)
}

internal fun hexDigit(c: Char): Int = parseHexDigit(c)

internal fun parseHexDigit(c: Char): Int {
    when (c) {
        in '0'..'9' -> return c - '0'
        in 'a'..'f' -> return c - 'a' + 10
        in 'A'..'F' -> return c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/**
 * Returns the number of UTF-16 chars taken by the first [limit] code points of [bytes], or by all
 * of them when there are fewer. Returns -1 when a counted code point is malformed, the replacement
 * character, or a control character other than `\n` and `\r`.
 */
internal fun validUtf8Length(
    bytes: ByteArray,
    limit: Int
): Int {
    val size = bytes.size

    var charCount = 0
    var codePointIndex = 0
    var pos = 0
    while (pos < size) {
        val b0 = bytes[pos].toInt()
        val codePoint: Int

        if (b0 >= 0) {
            // 1Byte character.
            codePoint = b0
            pos++
        } else if (b0 shr 5 == -2) {
            // 2Byte character.
            if (size <= pos + 1) return if (codePointIndex == limit) charCount else -1
            val b1 = bytes[pos + 1].toInt()
            if (b1 and 0xc0 != 0x80) return if (codePointIndex == limit) charCount else -1
            codePoint = b1 xor 0xf80 xor (b0 shl 6)
            if (codePoint < 0x80) return if (codePointIndex == limit) charCount else -1
            pos += 2
        } else if (b0 shr 4 == -2) {
            // 3Byte character.
            if (size <= pos + 2) return if (codePointIndex == limit) charCount else -1
            val b1 = bytes[pos + 1].toInt()
            if (b1 and 0xc0 != 0x80) return if (codePointIndex == limit) charCount else -1
            val b2 = bytes[pos + 2].toInt()
            if (b2 and 0xc0 != 0x80) return if (codePointIndex == limit) charCount else -1
            codePoint = (b1 shl 6) xor (0xfffe1f80.toInt() xor b2) xor (b0 shl 12)
            if (codePoint < 0x800) return if (codePointIndex == limit) charCount else -1
            // Reject codepoints in the surrogate range.
            if (codePoint in 0xd800..0xdfff) return if (codePointIndex == limit) charCount else -1
            pos += 3
        } else if (b0 shr 3 == -2) {
            // 4Byte character.
            if (size <= pos + 3) return if (codePointIndex == limit) charCount else -1
            val b1 = bytes[pos + 1].toInt()
            if (b1 and 0xc0 != 0x80) return if (codePointIndex == limit) charCount else -1
            val b2 = bytes[pos + 2].toInt()
            if (b2 and 0xc0 != 0x80) return if (codePointIndex == limit) charCount else -1
            val b3 = bytes[pos + 3].toInt()
            if (b3 and 0xc0 != 0x80) return if (codePointIndex == limit) charCount else -1
            codePoint = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18)
            if (codePoint > 0x10ffff) return if (codePointIndex == limit) charCount else -1
            // Reject codepoints in the surrogate range.
            if (codePoint in 0xd800..0xdfff) return if (codePointIndex == limit) charCount else -1
            if (codePoint < 0x10000) return if (codePointIndex == limit) charCount else -1
            pos += 4
        } else {
            // Reject everything else.
            return if (codePointIndex == limit) charCount else -1
        }

        if (codePointIndex++ == limit) return charCount

        // Control characters other than \n and \r, and the replacement character, are rejected.
        if (codePoint != '\n'.code && codePoint != '\r'.code &&
            (codePoint in 0..0x1f || codePoint in 0x7f..0x9f) || codePoint == 0xfffd
        ) {
            return -1
        }

        // Code points above the BMP take two UTF-16 chars.
        charCount += if (codePoint < 0x10000) 1 else 2
    }
    return charCount
}
