package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Whether a device scan is running. */
enum class LoadingState : LiveEvent {
    /**
     * Loading while a device scan runs, Idle at any other time.
     */
    Loading,
    Idle
}
