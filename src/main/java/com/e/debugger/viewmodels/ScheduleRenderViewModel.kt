package com.e.debugger.viewmodels

import androidx.lifecycle.LiveData
import json.TimerInfo

/** Ticks while a panel or graph is shown, so received data is drawn in batches. */
class ScheduleRenderViewModel : TimerViewModel() {

    /**
     * The timer's LiveData, handed out read-only.
     */
    fun renderData(): LiveData<TimerInfo?> = timerLiveData

    fun startRender() {
        startTimer(25)
    }

    fun stopRender() {
        // Stops the ticks, so drawing stops with the panel.
        stopTimer()
    }
}
