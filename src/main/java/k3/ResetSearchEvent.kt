package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Drops the current scan results and starts over. */
class ResetSearchEvent : LiveEvent
