/*
 * Splits each key's buffered byte stream at a divider, dispatches the pieces and keeps whatever
 * follows the last divider buffered. process appends each chunk to the key's cache and then splits
 * it one of two ways. Without TEXT encoding it splits on raw divider bytes parsed from hex text.
 * With TEXT encoding it matches dividerText, literally or as a regex, against the UTF-8 decoded
 * buffer. Settings come from AppPrefs when the object is first used, and setDivider can replace
 * them.
 */
package split

import app.ble.gatt.AppPrefs
import codec.HexUtils
import java.nio.charset.Charset

object DelimiterSplit : SplitBuffer() {

    /**
     * For TEXT encoding only its emptiness matters, since splitting then uses dividerText; while
     * it is empty, process only accumulates bytes.
     */
    var divider = ByteArray(0)
    var encoding = "HEX"
    var dividerText = ""
    var regexp = false

    override fun process(key: String, data: ByteArray) {
        if (!started) started = true
        cache.getOrPut(key) { ByteArray(0) }
        cache[key]?.let {
            if (data.isNotEmpty()) cache[key] = it + data
        }
        if (divider.isEmpty()) return
        if (encoding == "TEXT") {
            cache[key]?.let {
                val frames = splitText(key, it)
                for (frame in frames) dispatch(key, frame)
            }
        } else {
            cache[key]?.let {
                val frames = splitByDivider(key, it, divider)
                for (frame in frames) dispatch(key, frame)
            }
        }
    }

    init {
        divider = ByteArray(0)
        encoding = AppPrefs.getString("split_package_divider_encode", "HEX")
        dividerText = AppPrefs.getString("split_package_divider_string", "")
        if (dividerText.isEmpty()) {
            divider = ByteArray(0)
        } else if (encoding == "TEXT") {
            divider = dividerText.encodeToByteArray()
            regexp = AppPrefs.getBoolean("split_package_divider_regexp", false)
        } else {
            // Spaces are stripped first, so "0D 0A" is parsed as "0D0A".
            divider = HexUtils.hexStringToBytes(dividerText.replace(" ", ""))
        }
    }

    /**
     * Bytes already in the cache are kept and are split under the new divider on the next process
     * call.
     */
    fun setDivider(encode: String, text: String) {
        encoding = encode
        dividerText = text
        regexp = AppPrefs.getBoolean("split_package_divider_regexp", false)
        if (encode == "TEXT") {
            divider = text.encodeToByteArray()
        } else {
            divider = HexUtils.hexStringToBytes(text.replace(" ", ""))
        }
    }

    /**
     * Every part but the last becomes a frame, and the last part, re-encoded, plus any undecoded
     * tail replaces the cache. For "a,b,c" with divider "," the frames are "a" and "b", and "c"
     * stays buffered; with no match the cache is left unchanged.
     */
    fun splitText(key: String, data: ByteArray): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        // The buffer is decoded as UTF-8 up to any trailing incomplete character, whose bytes stay
        // buffered as they are.
        val complete = utf8CompleteLength(data)
        val tail = data.copyOfRange(complete, data.size)
        val text = String(data, 0, complete, Charset.forName("UTF-8"))
        var parts: List<String> = emptyList()
        if (regexp) {
            if (Regex(dividerText).containsMatchIn(text)) {
                parts = Regex(dividerText).split(text, 0)
            }
        } else if (text.contains(dividerText)) {
            parts = text.split(dividerText)
        }
        // The last part is incomplete and stays buffered
        for (i in 0 until parts.size - 1) {
            frames.add(parts[i].encodeToByteArray())
        }
        if (parts.isNotEmpty()) {
            cache[key] = parts[parts.size - 1].encodeToByteArray() + tail
        }
        return frames
    }

    /**
     * Walks back over up to three continuation bytes (10xxxxxx) to the lead byte; if that sequence
     * needs more bytes than remain, it returns the lead's index. For a buffer ending E4 B8, the
     * lead E4 needs 3 bytes but only 2 remain, so both are excluded.
     */
    private fun utf8CompleteLength(data: ByteArray): Int {
        var i = data.size - 1
        var back = 0
        while (i >= 0 && back < 3 && (data[i].toInt() and 0xC0) == 0x80) { i--; back++ }
        if (i < 0) return data.size
        val lead = data[i].toInt() and 0xFF
        val need = when { lead >= 0xF0 -> 4; lead >= 0xE0 -> 3; lead >= 0xC0 -> 2; else -> 1 }
        return if (data.size - i < need) i else data.size
    }

    private fun indexOfBytes(haystack: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..haystack.size - needle.size) {
            for (j in needle.indices) {
                if (haystack[i + j] != needle[j]) continue@outer
            }
            return i
        }
        return -1
    }

    /**
     * Cuts at each divider and drops the divider: for 01 0D 0A 02 with divider 0D 0A, the frame is
     * 01 and 02 becomes the cache. Back-to-back dividers give empty frames, which dispatch
     * ignores.
     */
    private fun splitByDivider(key: String, data: ByteArray, pattern: ByteArray): List<ByteArray> {
        val frames = mutableListOf<ByteArray>()
        var startIndex = 0
        while (startIndex < data.size) {
            val dividerPos = indexOfBytes(data, pattern, startIndex)
            if (dividerPos == -1) break
            frames.add(data.copyOfRange(startIndex, dividerPos))
            startIndex = dividerPos + pattern.size
        }
        if (startIndex < data.size) cache[key] = data.copyOfRange(startIndex, data.size)
        else cache[key] = ByteArray(0)
        return frames
    }
}
