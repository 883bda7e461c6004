package bytes

import okio.Buffer
import okio.Options
import okio.Segment

@JvmField
internal val HEX_DIGITS: ByteArray = o7.b_2.a("0123456789abcdef")

internal fun hexDigits() = HEX_DIGITS

/**
 * Reads a line ending in either `\r\n` or `\n`, decoding the bytes as UTF-8, and consumes the
 * line terminator.
 *
 * @param newlineSize the index of the terminating `\n` in this buffer.
 */
internal fun Buffer.readUtf8Line(newlineSize: Long): String = when {
    newlineSize > 0 && getByte(newlineSize - 1) == '\r'.code.toByte() -> {
        readUtf8(newlineSize - 1L).apply {
            skip(2L) // Skip \r\n.
        }
    }
    else -> readUtf8(newlineSize).apply {
        skip(1L) // Skip \n.
    }
}

/**
 * Uses the byte trie in [options] to find which option the head of this buffer starts with.
 *
 * Returns:
 * - The index of the matching option.
 * - The index of the longest option found as a prefix when no longer option matches, or `-1` if
 *   there is none.
 * - `-2` if [selectTruncated] is true and the buffer runs out before the search is resolved.
 */
internal fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var textIndex = 0
    var selectChoice = -1

    scan@ while (true) {
        // Each trie node starts with its kind and the option that ends at this node, if any.
        val scanOrSelect = trie[textIndex++]
        val prefixChoice = trie[textIndex++]
        if (prefixChoice != -1) {
            selectChoice = prefixChoice
        }

        if (segment == null) {
            break@scan
        }

        var selectToken: Int

        if (scanOrSelect < 0) {
            // A negative count: that many bytes in a row must all match.
            val startLimit = textIndex - scanOrSelect
            while (true) {
                val triePrefixByte = data[pos++].toInt() and 0xff
                if (triePrefixByte != trie[textIndex++]) {
                    return selectChoice
                }
                val eMatchTerminator = textIndex == startLimit

                // Move on to the next segment once this one is used up.
                if (pos == limit) {
                    val next = segment!!.next!!
                    segment = next
                    pos = next.pos
                    data = next.data
                    limit = next.limit
                    if (next === head) {
                        // The buffer ran out before the run was fully matched.
                        if (!eMatchTerminator) {
                            break@scan
                        }
                        segment = null
                    }
                }

                if (eMatchTerminator) {
                    selectToken = trie[textIndex]
                    break
                }
            }
        } else {
            // A positive count: one byte chosen among that many sorted candidates.
            val triePrefixByte = data[pos++].toInt() and 0xff
            val startLimit = textIndex + scanOrSelect
            while (true) {
                if (textIndex == startLimit) {
                    return selectChoice
                }
                if (triePrefixByte == trie[textIndex]) {
                    selectToken = trie[textIndex + scanOrSelect]
                    break
                }
                textIndex++
            }

            // Move on to the next segment once this one is used up.
            if (pos == limit) {
                val next = segment!!.next!!
                segment = next
                pos = next.pos
                data = next.data
                limit = next.limit
                if (next === head) {
                    segment = null
                }
            }
        }

        // Non-negative tokens are option indexes; negative ones lead to the next trie node.
        if (selectToken >= 0) {
            return selectToken
        }
        textIndex = -selectToken
    }

    // The buffer ran out while longer options could still match.
    return if (selectTruncated) -2 else selectChoice
}
