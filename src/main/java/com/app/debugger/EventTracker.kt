/*
 * Sends analytics events to Umeng's MobclickAgent with the application instance, which onCreate
 * must already have set.
 */
package com.app.debugger

import com.umeng.analytics.MobclickAgent

object EventTracker {

    @Suppress("UNCHECKED_CAST")
    fun trackEvent(eventID: String, params: Map<out String?, Any?>) {
        MobclickAgent.onEventObject(EDebuggerApplication.instance, eventID, params as Map<String, Any>)
    }

    /**
     * The page name serves as the event ID.
     */
    fun trackPageEvent(page: String, type: String) {
        val params = hashMapOf<String, Any>(
            "type" to type,
        )

        trackEvent(page, params)
    }
}
