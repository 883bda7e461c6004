package utils

/** Pages that show live device data register here while they are open. */
class EventBus private constructor() {
    interface Listener

    private val listeners = LinkedHashSet<Listener>()

    @Synchronized
    fun register(listener: Listener) {
        listeners.add(listener)
    }

    @Synchronized
    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = EventBus()

        fun getInstance(): EventBus = instance
    }
}
