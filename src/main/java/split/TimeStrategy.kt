package split

import app.ble.gatt.AppPrefs
import java.util.concurrent.ConcurrentHashMap

object TimeStrategy : SplitBuffer() {

    // Bytes arriving less than this many ms apart belong to one frame
    var time = 50

    private val flushes = ConcurrentHashMap<String, Runnable>()

    /**
     * Each call restarts the key's timer; when no bytes follow for time ms, everything buffered for
     * the key goes out as one frame. The time is reread after every switch, when started is false.
     */
    override fun process(key: String, data: ByteArray) {
        if (!started) {
            started = true
            time = AppPrefs.getInt("split_package_time", 50)
        }
        // An empty chunk still restarts the timer but adds no bytes, so a key can flush an empty
        // frame.
        cache.getOrPut(key) { ByteArray(0) }
        cache[key]?.let {
            if (data.isNotEmpty()) cache[key] = it + data
        }
        val handler = SplitManager.handler
        // Cancels the key's pending flush, so the quiet time is counted from this chunk.
        flushes.remove(key)?.let { handler.removeCallbacks(it) }
        val flush = Runnable {
            flushes.remove(key)
            // remove() hands the bytes to exactly one flush, so a frame is dispatched once.
            cache.remove(key)?.let { dispatch(key, it) }
        }
        flushes[key] = flush
        // With time 50, chunks at 0, 30 and 70 ms go out together as one frame at 120 ms.
        handler.postDelayed(flush, time.toLong())
    }

    /**
     * Pending timers are dropped; SplitManager carries the buffered bytes to the next strategy.
     */
    override fun stop() {
        super.stop()
        for (flush in flushes.values) SplitManager.handler.removeCallbacks(flush)
        flushes.clear()
    }

    init {
        // Read on first use too; process() rereads it after each restart.
        time = AppPrefs.getInt("split_package_time", 50)
    }
}
