package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Height left to the pages above the operation page's bottom sheet, and whether it closed. */
class BottomHeightEvent(val height: Int, val isClose: Boolean) : LiveEvent
