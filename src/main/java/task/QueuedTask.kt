/*
 * An abstract named task whose subclasses supply execute. A task can join only one TaskQueue, and
 * setQueue enforces this. nextRun holds a scheduling time that starts at -1.
 */
package task

abstract class QueuedTask(  val name: String,   val isDaemon: Boolean = true) {
    private var queue: TaskQueue? = null
    fun getQueue(): TaskQueue? {
        return this.queue
    }
    fun setQueue(taskQueue: TaskQueue) {
        // Re-adding the same queue is a no-op. Any other queue after the first throws
        // IllegalStateException.
        if (queue === taskQueue) return
        check(queue == null) { "task is in multiple queues" }
        queue = taskQueue
    }

    var nextRun: Long = -1L

    public abstract fun execute(): Long

    override fun toString(): String {
        return name
    }
}
