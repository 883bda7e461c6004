/*
 * Saves the receive panel's expanded state on each collapse change. It broadcasts a
 * ReceiveExpandChangeEvent only at progress 0 or 1, so frames in between, such as 0.5, send
 * nothing.
 */
package com.e.debugger.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import event.ReceiveExpandChangeEvent
import app.ble.gatt.AppPrefs
import app.ble.gatt.CollapseAnimHelper

class StateChangeListener : CollapseAnimHelper.CollapseListener {
    override fun onStateChange(isCollapsed: Boolean, progress: Float) {
        AppPrefs.putBoolean("receive_expend", !isCollapsed)
        if (progress == 0f || progress == 1f) {
            LiveEventBus.get(ReceiveExpandChangeEvent::class.java).post(ReceiveExpandChangeEvent())
        }
    }
}
