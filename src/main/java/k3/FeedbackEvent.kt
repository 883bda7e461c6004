package k3

import com.jeremyliao.liveeventbus.core.LiveEvent

/** The main page's floating feedback button was tapped. */
class FeedbackEvent : LiveEvent
