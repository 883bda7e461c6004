package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** A characteristic was added to (true) or removed from (false) the auto-connect set. */
class ConnectEvent(val add: Boolean, val uuid: String?) : LiveEvent
