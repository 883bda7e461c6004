/*
 * Splits each key's buffered stream into frames that begin with the config's header bytes, using
 * the same length-field, tail or next-header rules as the header/tail strategy. Unlike that
 * strategy, it does not dispatch bytes before a header: a completed frame is copied from the
 * header onward, and scanning resumes after it. config is never loaded here; it keeps its defaults
 * until assigned from outside, as SplitRouter does before each call.
 */
package split

import com.e.debugger.data.SplitCheckLengthConfig
import java.nio.ByteBuffer
import java.nio.ByteOrder

object LengthFieldSplit : SplitBuffer() {

    var config = SplitCheckLengthConfig()

    private fun indexOfBytes(haystack: ByteArray, needle: ByteArray, fromIndex: Int): Int {
        outer@ for (i in fromIndex..haystack.size - needle.size) {
            for (j in needle.indices) {
                if (haystack[i + j] != needle[j]) continue@outer
            }
            return i
        }
        return -1
    }

    private fun indexOfBytesAlt(haystack: ByteArray, needle: ByteArray, fromIndex: Int): Int {
        outer@ for (i in fromIndex..haystack.size - needle.size) {
            for (j in needle.indices) {
                if (haystack[i + j] != needle[j]) continue@outer
            }
            return i
        }
        return -1
    }

    private fun splitFrames(key: String, data: ByteArray, pattern: ByteArray): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        var startIndex = 0
        while (startIndex < data.size) {
            val headerPos = indexOfBytes(data, pattern, startIndex)
            if (headerPos == -1) break
            val headerEnd = headerPos + pattern.size
            val lengthEnd = when {
                config.length > 0 -> headerEnd + config.length - 1
                else -> headerEnd
            }
            if (lengthEnd >= data.size) break

            val dataLength: Int
            if (config.length > 1) {
                val seg = data.copyOfRange(headerEnd, lengthEnd + 1)
                dataLength = if (config.useSmallOrder) {
                    // A two-byte field is read as a short in the configured byte order, so 04 00
                    // gives 4 little-endian and 1024 big-endian.
                    ByteBuffer.wrap(seg).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                } else {
                    ByteBuffer.wrap(seg).order(ByteOrder.BIG_ENDIAN).short.toInt()
                }
            } else if (config.length > 0) {
                dataLength = data[headerEnd].toInt() and 255
            } else {
                // No length field: the frame ends at the tail or right before the next header
                var frameLast: Int
                if (config.tailBytes().isNotEmpty()) {
                    frameLast = indexOfBytesAlt(data, config.tailBytes(), lengthEnd)
                    if (frameLast != -1) frameLast += config.tailBytes().size - 1
                } else {
                    val nextHeader = indexOfBytes(data, config.headerBytes(), lengthEnd)
                    // Without a tail, the frame ends just before the next header; when no later
                    // header is found, frameLast falls to 0 unless the next check moves it to the
                    // buffer end.
                    frameLast = if (nextHeader - config.headerBytes().size > 0) nextHeader - 1 else 0
                    if (config.length == 0 && config.check == 0 && config.tail.isEmpty() && nextHeader == -1) {
                        frameLast = data.size - 1
                    }
                }
                // The data count excludes header, check and tail. For header AA, tail 55, no check
                // and buffer AA 01 02 55, frameLast is 3 and the count is 3 - 0 - 2 + 1 = 2.
                dataLength = if (frameLast != -1) {
                    if (config.length > 0) frameLast - lengthEnd - headerPos
                    else frameLast - headerPos - (config.check + config.tailBytes().size + config.headerBytes().size) + 1
                } else 0
            }

            // dataLengthOffset is subtracted from the field value, so a field of 6 with offset 2
            // leaves 4 data bytes. A result of 0 or less stops splitting.
            val adjustedLength = dataLength - config.dataLengthOffset
            if (adjustedLength <= 0) break
            // For header AA 55, field 00 04 big-endian, offset 0 and one check byte, this is 2 + 4
            // + 2 - 1 + 1 = 8, giving a 9-byte frame.
            val frameTailEnd = headerEnd + adjustedLength + config.length - 1 + config.check + config.tailBytes().size
            if (frameTailEnd > headerPos && frameTailEnd < data.size) {
                var frameEnd = frameTailEnd + 1
                frames.add(data.copyOfRange(headerPos, frameEnd))
                startIndex = frameEnd
            } else break
        }
        // The buffer from the first unconsumed byte becomes the new cache, including anything
        // before an unfinished header.
        if (startIndex < data.size) cache[key] = data.copyOfRange(startIndex, data.size)
        else cache[key] = ByteArray(0)
        return frames
    }

    override fun process(key: String, data: ByteArray) {
        cache.getOrPut(key) { ByteArray(0) }
        cache[key]?.let {
            if (data.isNotEmpty()) cache[key] = it + data
        }
        if (config.headerBytes().isEmpty()) return
        cache[key]?.let {
            val frames = splitFrames(key, it, config.headerBytes())
            for (frame in frames) dispatch(key, frame)
        }
    }
}
