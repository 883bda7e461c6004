package split

import java.util.concurrent.CopyOnWriteArrayList

object PendingQueue {

    val pending = CopyOnWriteArrayList<ByteArray>()

    fun enqueue(byteArray: ByteArray) {
        pending.add(byteArray)
    }

    /**
     * Items added between the copy and the clear are lost.
     */
    fun drain(): ArrayList<ByteArray> {
        val result = ArrayList<ByteArray>()
        result.addAll(pending)
        pending.clear()
        return result
    }
}
