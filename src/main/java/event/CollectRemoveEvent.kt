package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** A favourite device was removed; carries its MAC address. */
class CollectRemoveEvent(val mac: String) : LiveEvent
