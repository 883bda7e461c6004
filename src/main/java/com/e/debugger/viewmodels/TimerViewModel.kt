/*
 * Runs a repeating tick on the main looper: startTimer clears pending messages, records the start
 * time and posts the first tick, and each dispatched tick posts the next one until stopTimer
 * removes them.
 */
package com.e.debugger.viewmodels

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import json.TimerInfo

open class TimerViewModel : ViewModel() {

    val timerLiveData = MutableLiveData<TimerInfo?>()
    private var intervalMillis: Long = 25 // 默认间隔
    private var lastUpdateTime: Long = 0 // 上次更新时间
    private val tickHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun dispatchMessage(msg: Message) {
                super.dispatchMessage(msg)
                postTick(intervalMillis)
                // With a 25 ms interval, a tick more than 975 ms after the last mark sets
                // secondElapsed. postTick has already reassigned the value, so observers see the
                // flag from the previous tick.
                if ((System.currentTimeMillis() - lastUpdateTime) > (1000 - intervalMillis)) {
                    timerLiveData.value?.secondElapsed = true
                    lastUpdateTime = System.currentTimeMillis()
                } else {
                    timerLiveData.value?.secondElapsed = false
                }
            }
        }

    // 投递 Tick 消息
    private fun postTick(intervalMillis: Long) {
        tickHandler.sendEmptyMessageDelayed(0, intervalMillis)
        // TimerInfo is built once, with the first interval.
        timerLiveData.value = timerLiveData.value ?: TimerInfo(intervalMillis, true)
    }

    // 停止 Tick 消息循环
    fun stopTimer() {
        // 移除所有消息和回调
        tickHandler.removeCallbacksAndMessages(null)
    }

    // 启动 Tick 消息循环
    fun startTimer(interval: Long) {
        intervalMillis = interval
        tickHandler.removeCallbacksAndMessages(null)
        lastUpdateTime = System.currentTimeMillis()
        postTick(interval)
    }

}
