/*
 * Base for the splitting strategies: it holds each key's pending bytes and forwards finished
 * frames to a callback, dropping empty ones.
 */
package split

import java.util.concurrent.ConcurrentHashMap

abstract class SplitBuffer {
    var started = false
    var callback: ResultCallback? = null
    /**
     * Holds the last block cut by FixedLengthSplit.
     */
    var buffer: ByteArray = ByteArray(0)

    // Pending, not yet dispatched bytes per connection key
    val cache = ConcurrentHashMap<String, ByteArray>()

    abstract fun process(key: String, data: ByteArray)

    open fun stop() {
        started = false
    }

    open fun clearCache() {
        cache.clear()
    }

    fun dispatch(key: String, result: ByteArray) {
        if (result.isNotEmpty()) {
            callback?.onResult(key, result)
        }
    }

    interface ResultCallback {
        fun onResult(key: String, data: ByteArray)
    }
}
