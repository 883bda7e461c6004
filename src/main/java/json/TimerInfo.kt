package json

/** One tick of TimerViewModel; secondElapsed is set on the tick that closes a second. */
class TimerInfo(var interval: Long, var secondElapsed: Boolean)
