/*
 * Cuts frames with LengthFieldSplit under this object's config and hands each one to a
 * FrameSplitter, whose parsed parts go to the FrameCallback in activeSplit. process keeps only the
 * newest chunk in its own cache, while LengthFieldSplit buffers across calls. clearCache empties
 * both caches and detaches LengthFieldSplit's callback.
 */
package split

import app.ble.gatt.FrameSplitter
import com.e.debugger.data.SplitCheckLengthConfig

object SplitRouter : SplitBuffer() {

    var config = SplitCheckLengthConfig()
    var activeSplit: FrameCallback? = null
    internal val frameParser = FrameSplitter()

    class RouterCallback : ResultCallback {
        override fun onResult(key: String, data: ByteArray) {
            frameParser.splitFrame(config, key, data)
        }
    }

    override fun clearCache() {
        super.clearCache()
        LengthFieldSplit.clearCache()
        LengthFieldSplit.callback = null
    }

    override fun process(key: String, data: ByteArray) {
        // Entries for every key are dropped, so only this chunk is passed on.
        cache.clear()
        cache.getOrPut(key) { ByteArray(0) }
        cache[key]?.let {
            if (data.isNotEmpty()) cache[key] = it + data
        }
        if (config.headerBytes().isEmpty()) return
        cache[key]?.let {
            LengthFieldSplit.config = config
            LengthFieldSplit.callback = RouterCallback()
            LengthFieldSplit.process(key, it)
        }
    }

    init {
        frameParser.listener = object : FrameSplitter.FrameListener {
            override fun onFrame(
                key: String,
                header: ByteArray,
                length: ByteArray,
                data: ByteArray,
                check: ByteArray,
                tail: ByteArray
            ) {
                // The header and tail passed on are taken from the config, not from the parser's
                // arguments.
                activeSplit?.onFrame(key, config.headerBytes(), length, data, check, config.tailBytes())
            }
        }
    }

    interface FrameCallback {
        fun onFrame(
            key: String?,
            header: ByteArray,
            length: ByteArray,
            data: ByteArray,
            check: ByteArray,
            tail: ByteArray
        )
    }
}
