package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Result of an MTU request before a file transfer: the MTU asked for and the one in force. */
class SendResultEvent(val success: Boolean, val requestedMtu: Int, val mtu: Int) : LiveEvent
