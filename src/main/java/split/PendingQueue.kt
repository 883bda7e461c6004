package split

import java.util.concurrent.CopyOnWriteArrayList

object PendingQueue {

    val pending = CopyOnWriteArrayList<ByteArray>()

    fun enqueue(byteArray: ByteArray) {
        pending.add(byteArray)
    }

    /**
     * Items added after the copy stay pending for the next drain.
     */
    fun drain(): ArrayList<ByteArray> {
        val result = ArrayList<ByteArray>()
        result.addAll(pending)
        for (item in result) pending.remove(item)
        return result
    }
}
