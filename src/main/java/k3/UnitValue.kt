package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Which bottom panel the operation page shows: 1 input, 2 commands, else the UI panel. */
class UnitValue(val type: Int) : LiveEvent
