package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The receive area was expanded or collapsed. */
class ReceiveExpandChangeEvent : LiveEvent
