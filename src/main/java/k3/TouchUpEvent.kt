package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** A finger was lifted somewhere on the operation page. */
class TouchUpEvent : LiveEvent
