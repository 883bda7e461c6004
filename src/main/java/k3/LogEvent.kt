package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** Commands from the operation page's menu to its log. */
enum class LogEvent : LiveEvent {
    /**
     * Resume/Pause and ShowTime/HideTime are opposing pairs; the rest are single actions.
     */
    Resume,
    Pause,
    ShowTime,
    HideTime,
    Clear,
    Save,
    ConnectedOption,
    LogOption
}
