package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Data to send to the connected device: its text as entered and its bytes. */
class DataHolder(val text: String, val data: ByteArray) : LiveEvent
