/*
 * Writes fine-level task log lines to the logger obtained from HistoryDao and formats nanosecond
 * durations for them.
 */
package task

import java.util.logging.Logger

object TaskLog {

    fun log(task: QueuedTask, queue: TaskQueue, message: String) {
        logTask(task, queue, message)
    }

    /**
     * Treats l as nanoseconds and rounds half away from zero to µs, ms or s. For example,
     * 1_500_000 gives (1_500_000+500_000)/1_000_000 = 2 ms, and -1_500 gives (-1_500-500)/1_000 =
     * -2 µs. Seconds get a trailing space so every unit is two characters wide, and %6s right-pads
     * the result to six columns.
     */
    fun formatDuration(l: Long): String {
        val s = if (l <= -999_500_000) "${(l - 500_000_000) / 1_000_000_000} s "
        else if (l <= -999_500) "${(l - 500_000) / 1_000_000} ms"
        else if (l <= 0) "${(l - 500) / 1_000} µs"
        else if (l < 999_500) "${(l + 500) / 1_000} µs"
        else if (l < 999_500_000) "${(l + 500_000) / 1_000_000} ms"
        else "${(l + 500_000_000) / 1_000_000_000} s "
        return String.format("%6s", s)
    }

    private fun logTask(task: QueuedTask, queue: TaskQueue, message: String) {
        val logger: Logger = HistoryDao.logger()
        // The message is left-aligned in 22 columns so task names line up, as in "queueName
        // message…: taskName".
        logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
    }
}
