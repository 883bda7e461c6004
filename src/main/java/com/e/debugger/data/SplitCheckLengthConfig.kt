/*
 * Serializable settings for a length-prefixed packet layout: length-field byte count, optional hex
 * header and tail, and check bytes; dataLengthOffset adds up the parts the length field counts.
 */
package com.e.debugger.data

import androidx.annotation.Keep
import codec.HexUtils
import java.io.Serializable

@Keep
class SplitCheckLengthConfig : Serializable {
    companion object {
        /**
         * Fixed so that stored serialized instances still deserialize after fields change.
         */
        private const val serialVersionUID: Long = 1933463994433464664L
    }

    var useSmallOrder: Boolean = false

    /**
     * 数据长度的字节数
     */
    var length: Int = 0

    /**
     * 包头字符串
     */
    var header: String = ""

    /**
     * 是否包含包头标识位
     */
    var includeHeader: Boolean = false

    /**
     * 是否包含包尾标识位
     */
    var includeTail: Boolean = false

    /**
     * 包尾字符串
     */
    var tail: String = ""

    /**
     * 是否包含包长度请求头
     */
    var includeSelf: Boolean = false

    /**
     * 是否包含校验长度
     */
    var includeCheck: Boolean = false

    /**
     * 校验长度
     */
    var check: Int = 0

    /**
     * 测试数据
     */
    var testData: String = ""

    fun headerBytes(): ByteArray {
        if (this.header.isEmpty()) {
            return ByteArray(0)
        }
        // The text is formatted, then split on single spaces, so each token becomes one byte;
        // toByte keeps only the low 8 bits.
        val format = HexUtils.formatString(header)
        val split = format.split(" ")
        val header = ByteArray(split.size)
        split.forEachIndexed { index, s ->
            header[index] = HexUtils.hexToInt(s).toByte()
        }
        return header
    }

    fun tailBytes(): ByteArray {
        if (this.tail.isEmpty()) {
            return ByteArray(0)
        }
        // Same conversion as headerBytes, applied to the tail text.
        val format = HexUtils.formatString(tail)
        val split = format.split(" ")
        val tail = ByteArray(split.size)
        split.forEachIndexed { index, s ->
            tail[index] = HexUtils.hexToInt(s).toByte()
        }
        return tail
    }

    /**
     * 获取数据长度的偏移字节数
     */
    val dataLengthOffset: Int get() {
        // Example: a header that yields two bytes with includeHeader, length 2 with includeSelf,
        // check 1 with includeCheck and no tail gives 2 + 2 + 1 = 5.
        var length = 0
        // A length field of zero or fewer bytes gives offset 0, whatever the other flags say.
        if (this.length <= 0) return length
        // A part counts only when it is present and its include flag is set; header and tail are
        // parsed again on every call.
        if (this.header.isNotEmpty() && this.includeHeader) {
            length += headerBytes().size
        }
        if (this.length > 0 && this.includeSelf) {
            length += this.length
        }
        if (this.check > 0 && this.includeCheck) {
            length += this.check
        }
        if (this.tail.isNotEmpty() && this.includeTail) {
            length += tailBytes().size
        }
        return length;
    }
}
