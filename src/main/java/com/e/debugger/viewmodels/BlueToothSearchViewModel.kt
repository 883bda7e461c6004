/*
 * Merges the BLE and classic Bluetooth view models into one search source. startScan starts both
 * scans and relays their device and state LiveData into this object's own bufferLive and
 * responseLive through two forever observers, which disconnect detaches. The mode field picks
 * which delegate answers each query: 0 means both, and 1 and 2 mean one side, for permissions,
 * binding and readiness, while 4 and 5 select a side for the scanning and connection checks.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import androidx.lifecycle.Observer
import app.json.BleState
import app.json.DeviceInfo2
import split.SplitManager

object BlueToothSearchViewModel : AbsDeviceViewModel(), SplitManager.ServiceCallback {

    /**
     * Each routing method has its own default branch, so a mode outside its cases gets that
     * default; for example, mode 1 makes isScanning return false because that method only handles
     * 4 and 5.
     */
    var mode = 0

    // 设备扫描结果观察者
    val deviceObserver = Observer<DeviceInfo2> { device ->
        bufferLive.value = device
    }

    // 状态变化观察者
    val stateObserver = Observer<BleState> { state ->
        responseLive.value = state
    }

    override fun writeData(requestId: String, data: ByteArray) {

    }

    override fun attach(deviceInfo: DeviceInfo2) {
    }

    override fun closeLink() {
    }
    override fun onOperation(
        operateUUID: String,
        serviceUUID: String,
        write: Boolean,
        result: ByteArray
    ) {

    }

    override fun startScan() {
        BleViewModel.startScan()
        ClassicViewModel.startScan()
        // Both delegates feed the same observers, so results from either transport land in one
        // shared bufferLive and responseLive. observeForever has no lifecycle owner, so these
        // relays stay attached until disconnect removes them.
        BleViewModel.bufferLive.observeForever(deviceObserver)
        ClassicViewModel.bufferLive.observeForever(deviceObserver)
        BleViewModel.responseLive.observeForever(stateObserver)
        ClassicViewModel.responseLive.observeForever(stateObserver)
    }

    override fun isScanning(): Boolean {
        return when (mode) {
            4 -> BleViewModel.isScanning()
            5 -> ClassicViewModel.isScanning()
            else -> false
        }
    }

    override fun onRequestPermissions(activity: Activity) {
        when (mode) {
            0 -> {
                BleViewModel.onRequestPermissions(activity)
                ClassicViewModel.onRequestPermissions(activity)
            }

            1 -> BleViewModel.onRequestPermissions(activity)
            2 -> ClassicViewModel.onRequestPermissions(activity)
        }
    }

    override fun bindActivity(activity: Activity?) {
        when (mode) {
            0 -> {
                BleViewModel.bindActivity(activity)
                ClassicViewModel.bindActivity(activity)
            }

            1 -> BleViewModel.bindActivity(activity)
            2 -> ClassicViewModel.bindActivity(activity)
        }
    }

    override fun isReady(): Boolean {
        return when (mode) {
            1 -> BleViewModel.isReady()
            2 -> ClassicViewModel.isReady()
            else -> {
                BleViewModel.isReady() || ClassicViewModel.isReady()
            }
        }
    }

    override fun isConnected(): Boolean {
        return when (mode) {
            4 -> BleViewModel.isConnected()
            5 -> ClassicViewModel.isConnected()
            else -> false
        }
    }

    override fun sendBytes(data: ByteArray, listener: ((Boolean, ByteArray) -> Unit)?) {
    }



    /**
     * Classic wins only while its isScanning returns true, which in ClassicViewModel is the SPP
     * service's connection flag; otherwise the BLE transport is returned, even if it is null.
     */
    override fun transport(): DeviceInfo2? {
        return when {
            ClassicViewModel.isScanning() -> ClassicViewModel.transport()
            else -> BleViewModel.transport()
        }
    }


    /**
     * Only detaches the relays added in startScan; no delegate scan is stopped here.
     */
    override fun disconnect() {
        BleViewModel.bufferLive.removeObserver(deviceObserver)
        ClassicViewModel.bufferLive.removeObserver(deviceObserver)
        BleViewModel.responseLive.removeObserver(stateObserver)
        ClassicViewModel.responseLive.removeObserver(stateObserver)
    }

}
