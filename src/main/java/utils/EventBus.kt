/*
 * Fans received device bytes out to registered listeners through one shared instance. post calls
 * each listener in turn on the caller's thread.
 */
package utils

import java.util.concurrent.CopyOnWriteArrayList

/** Hands the bytes a device sends to the screens registered for them. */
class EventBus private constructor() {

    interface Listener {
        fun onReceived(data: ByteArray)
    }

    /**
     * Copy-on-write, so a listener may register or unregister during post without breaking the
     * loop. addIfAbsent keeps a listener from being called twice.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun register(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun post(data: ByteArray) {
        for (listener in listeners) {
            listener.onReceived(data)
        }
    }

    companion object {
        private val instance = EventBus()

        fun getInstance(): EventBus = instance
    }
}
