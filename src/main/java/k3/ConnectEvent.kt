package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Asks the BLE service page to connect the device when it is not ready, else to disconnect it. */
class ConnectEvent : LiveEvent
