package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the Me page to refresh the signed-in user's display. */
class ConnectDao : LiveEvent
