/*
 * Finds frames that start with the configured header bytes and measures each one from a length
 * field; when the field length is 0, the tail bytes or the next header mark the end instead.
 * process appends each chunk to the key's cache and runs splitFrames over the whole buffer,
 * dispatching every complete frame. Whatever is not consumed is written back as the cache. The
 * config is parsed from a JSON preference when the object is first used and again on each
 * loadConfig call.
 */
package split

import app.ble.gatt.AppPrefs
import app.json.JsonUtils
import com.e.debugger.data.SplitCheckLengthConfig
import java.nio.ByteBuffer
import java.nio.ByteOrder

object HeaderTailSplit : SplitBuffer() {

    var config = SplitCheckLengthConfig()

    override fun process(key: String, data: ByteArray) {
        cache.getOrPut(key) { ByteArray(0) }
        cache[key]?.let {
            if (data.isNotEmpty()) cache[key] = it + data
        }
        // Without a header nothing is split, and bytes keep accumulating.
        if (config.headerBytes().isEmpty()) return
        cache[key]?.let {
            val frames = splitFrames(key, it, config.headerBytes())
            for (frame in frames) dispatch(key, frame)
        }
    }

    fun indexOfBytes(data: ByteArray, pattern: ByteArray, start: Int): Int {
        outer@ for (i in start..data.size - pattern.size) {
            for (j in pattern.indices) {
                if (data[i + j] != pattern[j]) continue@outer
            }
            return i
        }
        return -1
    }

    fun indexOfBytesAlt(data: ByteArray, pattern: ByteArray, start: Int): Int {
        outer@ for (i in start..data.size - pattern.size) {
            for (j in pattern.indices) {
                if (data[i + j] != pattern[j]) continue@outer
            }
            return i
        }
        return -1
    }

    fun splitFrames(key: String, data: ByteArray, pattern: ByteArray): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        var start = 0
        while (start < data.size) {
            val headerPos = indexOfBytes(data, pattern, start)
            if (headerPos == -1) break
            // Bytes in front of the header are dispatched as a frame of their own.
            if (headerPos > start) frames.add(data.copyOfRange(start, headerPos))
            val headerEnd = headerPos + pattern.size
            val lengthEnd = when {
                config.length > 0 -> headerEnd + config.length - 1
                else -> headerEnd
            }
            // Stops until the whole length field has arrived.
            if (lengthEnd >= data.size) break

            val dataLength: Int
            if (config.length > 1) {
                val slice = data.copyOfRange(headerEnd, lengthEnd + 1)
                dataLength = if (config.useSmallOrder) {
                    ByteBuffer.wrap(slice).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
                } else {
                    ByteBuffer.wrap(slice).order(ByteOrder.BIG_ENDIAN).short.toInt()
                }
            } else if (config.length > 0) {
                // A one-byte field is read unsigned, 0 to 255.
                dataLength = data[headerEnd].toInt() and 255
            } else {
                // No length field: the frame ends at the tail or right before the next header
                var frameLast: Int
                if (config.tailBytes().isNotEmpty()) {
                    frameLast = indexOfBytesAlt(data, config.tailBytes(), lengthEnd)
                    if (frameLast != -1) frameLast += config.tailBytes().size - 1
                } else {
                    val nextHeader = indexOfBytes(data, config.headerBytes(), lengthEnd)
                    frameLast = if (nextHeader - config.headerBytes().size > 0) nextHeader - 1 else 0
                    // This checks the check setting of this object's config.
                    if (config.length == 0 && config.check == 0 && config.tail.isEmpty() && nextHeader == -1) {
                        // With no length, check or tail and no further header, the frame runs to
                        // the end of the buffer.
                        frameLast = data.size - 1
                    }
                }
                dataLength = if (frameLast != -1) {
                    if (config.length > 0) frameLast - lengthEnd - headerPos
                    else frameLast - headerPos - (config.check + config.tailBytes().size + config.headerBytes().size) + 1
                } else 0
            }

            val adjustedLength = dataLength - config.dataLengthOffset
            if (adjustedLength <= 0) break
            // This is the index of the frame's last byte, covering header, length field, data,
            // check and tail. For header AA, a 1-byte field holding 3, offset 0, 1 check byte and
            // no tail: 1 + 3 + 1 - 1 + 1 + 0 = 5, so bytes 0..5 form the frame.
            val frameTailEnd = headerEnd + adjustedLength + config.length - 1 + config.check + config.tailBytes().size
            // A frame whose last byte is not yet buffered waits for more data.
            if (frameTailEnd > headerPos && frameTailEnd < data.size) {
                var frameEnd = frameTailEnd + 1
                frames.add(data.copyOfRange(headerPos, frameEnd))
                start = frameEnd
            } else break
        }
        if (start < data.size) cache[key] = data.copyOfRange(start, data.size)
        else cache[key] = ByteArray(0)
        return frames
    }

    /**
     * Starts from a default config, so a preference that parses to null leaves the defaults in
     * place.
     */
    fun loadConfig() {
        config = SplitCheckLengthConfig()
        val json = AppPrefs.getString("split_package_check_config", "{}")
        var parsed: SplitCheckLengthConfig? = JsonUtils.fromJson(json, SplitCheckLengthConfig::class.java)
        parsed?.let { config = it }
    }

    init {
        loadConfig()
    }
}
