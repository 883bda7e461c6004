package model

/**
 * One tick of the repeating timer: its interval in ms and whether the timer runs.
 */
data class DelayEvent(
    var interval: Long,
    var running: Boolean
)
