package event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Posted after a reconnect has restored the recorded notify, indicate and write targets; uuid is
 * the write characteristic.
 */
class ServiceRecoveredEvent(
    val recovered: Boolean,
    val uuid: String
) : LiveEvent
