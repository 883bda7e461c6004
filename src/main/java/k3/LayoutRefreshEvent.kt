package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the operation page to lay out its panels again. */
class LayoutRefreshEvent : LiveEvent
