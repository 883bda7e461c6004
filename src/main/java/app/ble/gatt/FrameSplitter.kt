/*
 * Cuts one packet into header, length, payload, check and tail fields using fixed sizes from
 * SplitCheckLengthConfig, then hands them with the caller's key to the listener. Field contents
 * are never compared with the config. For example, with a 2-byte header, length 1, check 1, a
 * 1-byte tail and 10 data bytes, the payload is indices 3 to 7 and the check is index 8.
 */
package app.ble.gatt

import com.e.debugger.data.SplitCheckLengthConfig

class FrameSplitter {
    fun interface FrameListener {
        fun onFrame(
            key: String,
            header: ByteArray,
            length: ByteArray,
            frame: ByteArray,
            check: ByteArray,
            tail: ByteArray
        )
    }

    var listener: FrameListener? = null

    fun splitFrame(config: SplitCheckLengthConfig, key: String, data: ByteArray) {
        var frameLengthBytes = ByteArray(0)
        if (config.length > 0) {
            val headerLength = config.headerBytes().size
            // The length field sits right after the header.
            frameLengthBytes = data.copyOfRange(
                headerLength,
                headerLength + config.length
            )
        }

        val frameBytes: ByteArray
        val headerSize = config.headerBytes().size
        val frameStart = headerSize + config.length
        // If data is shorter than header + length + check + tail, frameEnd falls below frameStart
        // and copyOfRange throws.
        val frameEnd = data.size - config.tailBytes().size - config.check
        frameBytes = data.copyOfRange(frameStart, frameEnd)

        var frameCheckBytes = ByteArray(0)
        if (config.check > 0) {
            val checkStart = data.size - config.tailBytes().size - config.check
            frameCheckBytes = data.copyOfRange(checkStart, checkStart + config.check)
        }

        // Does nothing when no listener is set; header and tail come from the config, not from the
        // data.
        listener?.onFrame(
            key, config.headerBytes(), frameLengthBytes, frameBytes,
            frameCheckBytes, config.tailBytes()
        )
    }
}
