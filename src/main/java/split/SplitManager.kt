/*
 * Feeds incoming GATT operation data to one active splitting strategy and relays the frames it
 * produces. Work posted through postOperation runs on a dedicated HandlerThread. Each chunk is
 * keyed by operation UUID, service UUID and client flag. The strategy calls back onResult, which
 * unpacks the key for the ServiceCallback and posts the data to EventBus. The strategy is chosen
 * from a preference at startup, and switchTo can change it while carrying the buffered bytes over.
 */
package split

import android.os.Handler
import android.os.HandlerThread
import app.ble.gatt.AppPrefs
import utils.EventBus

object SplitManager : SplitBuffer.ResultCallback {

    var activeSplit: SplitBuffer
    /**
     * Key of the last processed chunk, which flushCurrent re-splits.
     */
    var currentKey = ""
    private var callback: ServiceCallback? = null
    var handler: Handler

    interface ServiceCallback {
        fun onOperation(operateUUID: String, serviceUUID: String, client: Boolean, data: ByteArray)
    }

    override fun onResult(key: String, data: ByteArray) {
        // The key was built by buildKey
        val parts = key.split("-----")
        callback?.let {
            val operateUUID = parts[0]
            val serviceUUID = parts[1]
            val client = parts[2].toBoolean()
            it.onOperation(operateUUID, serviceUUID, client, data)
        }
        // Posted even when no ServiceCallback is set.
        EventBus.getInstance().post(data)
    }

    init {
        BufferOnlySplit.callback = this
        FixedLengthSplit.callback = this
        TimeStrategy.callback = this
        HeaderTailSplit.callback = this
        DelimiterSplit.callback = this
        val thread = HandlerThread("SplitPackage")
        thread.start()
        handler = Handler(thread.looper)
        val type = AppPrefs.getInt("split_package_type", 1)
        activeSplit = when (type) {
            3 -> FixedLengthSplit
            4 -> HeaderTailSplit
            5 -> DelimiterSplit
            else -> BufferOnlySplit
        }
    }

    fun buildKey(operateUUID: String, serviceUUID: String, client: Boolean): String {
        return "$operateUUID-----$serviceUUID-----$client"
    }

    fun cancelPending() {
        // Queued chunks that have not yet been processed are dropped, while bytes already buffered
        // stay in the caches.
        handler.removeCallbacksAndMessages(null)
        stopAll()
    }

    fun stopAll() {
        BufferOnlySplit.stop()
        FixedLengthSplit.stop()
        TimeStrategy.stop()
        HeaderTailSplit.stop()
        DelimiterSplit.stop()
    }

    fun setCallback(callback: ServiceCallback) {
        this.callback = callback
    }

    fun switchTo(splitPackage: SplitBuffer) {
        stopAll()
        if (activeSplit != splitPackage) {
            // Move the buffered bytes over to the new strategy
            splitPackage.cache.clear()
            for ((k, v) in activeSplit.cache) {
                splitPackage.cache[k] = v
            }
            activeSplit.cache.clear()
            activeSplit = splitPackage
            // Processing empty data re-splits the current key's moved bytes under the new
            // strategy's rules; the flush is queued behind any pending chunks.
            handler.post { flushCurrent() }
        }
    }

    fun flushCurrent() {
        activeSplit.process(currentKey, ByteArray(0))
    }

    fun postOperation(operateUUID: String, serviceUUID: String, client: Boolean, data: ByteArray) {
        handler.post { processOperation(operateUUID, serviceUUID, client, data) }
    }

    /**
     * Runs on the caller's thread; postOperation is the route through the handler thread.
     */
    fun processOperation(operateUUID: String, serviceUUID: String, client: Boolean, data: ByteArray) {
        currentKey = buildKey(operateUUID, serviceUUID, client)
        activeSplit.process(currentKey, data)
    }
}
