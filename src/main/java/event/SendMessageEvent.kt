package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** A line for the log about a file transfer. */
class SendMessageEvent(val message: String) : LiveEvent
