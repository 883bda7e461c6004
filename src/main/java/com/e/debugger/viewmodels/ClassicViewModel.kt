/*
 * Drives classic Bluetooth (SPP) discovery, connection and byte transfer, turning BluetoothService
 * and SppManager callbacks into LiveData updates. startScan installs the service listener once,
 * guarded by isCancelled, and disconnect removes it and resets the flag. onRequestPermissions runs
 * a discovery job whose ScanCallback posts classic devices to bufferLive. attach connects with a
 * stored UUID, and on connection the listener enables listening and registers this object with
 * SplitManager, whose onOperation fills chunkLive and progressLive. Writes open a record in
 * connectionLive that the listener's write outcomes complete, and most entry points first check
 * isDisconnected and fall back to the disconnected states.
 */
package com.e.debugger.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.util.Log
import androidx.lifecycle.viewModelScope
import ble.BleClient
import app.json.BleState
import app.json.DeviceInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ble.gatt.AppPrefs
import split.SplitManager
import spp.ScanCallback
import bluetooth.Analytics
import bluetooth.BluetoothService
import spp.SppManager
import bluetooth.MessageCallback

@SuppressLint("MissingPermission")
object ClassicViewModel : AbsDeviceViewModel(), SplitManager.ServiceCallback {

    /**
     * Posts Disconnected and then Idle, so responseLive observers see the drop before the reset.
     * Clearing transport makes sendBytes report failure until the next connection.
     */
    private fun onDisconnected() {
        responseLive.value = BleState.Disconnected
        transport = null
        Log.d("ClassicViewModel", "onDisConnected")
        responseLive.value = BleState.Idle
        reading = false
    }
    /**
     * True when the SPP adapter is off or permissions are missing.
     */
    private fun isDisconnected(): Boolean {
        return !SppManager.getInstance().isEnabled || !hasPermissions()
    }

    override fun onOperation(
        operateUUID: String,
        serviceUUID: String,
        write: Boolean,
        result: ByteArray
    ) {
        // Runs on Main because LiveData.value must be set there. Both holders are changed in place
        // and reassigned so observers fire, and a holder that is null is skipped. Example: 20
        // bytes arriving after 3 packets totalling 60 bytes give packageCount 4, byteCount 80 and
        // lastSize 20.
        viewModelScope.launch(Dispatchers.Main) {
            chunkLive.value?.apply {
                this.serviceUUID = address
                characteristicUUID = name
                data = result
                chunkLive.value = this
            }
            progressLive.value?.apply {
                received = true
                packageCount += 1
                byteCount += result.size
                progressLive.value = this
                lastSize = result.size
            }
        }
    }

    override fun startScan() {
        // isCancelled works as an installed flag: the listener is set once until disconnect resets
        // it to false.
        if (isCancelled) return
        isCancelled = true
        BluetoothService.getInstance().setListener(object : Analytics {
            override fun onConnected(device: BluetoothDevice?) {
                // The first DeviceInfo2 argument is 8 when the service is auto-listening and 5
                // otherwise.
                transport = (
                    DeviceInfo2(
                        if (BluetoothService.getInstance().isAutoListen) 8 else 5,
                        device?.name ?: "",
                        device?.address ?: ""
                    )
                )
                responseLive.value = BleState.Connected
                subscribeNotify(address, name)
                Log.d("ClassicViewModel", "经典蓝牙 onConnectSuccess")
                reading = false
                SplitManager.setCallback(this@ClassicViewModel)
            }

            // Reports a failed attempt as ConnectFailed followed at once by Idle.
            override fun onConnecting(device: BluetoothDevice?) {
                responseLive.value = BleState.ConnectFailed
                Log.d("ClassicViewModel", "onConnectFail")
                responseLive.value = BleState.Idle
                reading = false
            }

            override fun onWrittenText(s: String) {

            }

            override fun onStopped() {
                this@ClassicViewModel.onDisconnected()
            }

            override fun onReceivedBytes(bs: ByteArray?) {
                bs?.let {
                    SplitManager.postOperation(address, address, true, it)
                }
            }

            // Posts Connecting; onConnected later posts Connected.
            override fun onDeviceConnected(device: BluetoothDevice?) {
                responseLive.value = BleState.Connecting
                Log.d("ClassicViewModel", "onStartConnect")
            }

            override fun onStatusMessage(s: String) {

            }

            // Completes the record opened by writeData, counting one successful package plus the
            // bytes actually written (0 when the array is null).
            override fun onWrittenBytes(bs: ByteArray?) {
                val operation = connectionLive.value
                operation?.apply {
                    callbackOperation = true
                    success = true
                    successPackage += 1
                    successByteLength += (bs?.size ?: 0)
                    completed = true
                    connectionLive.value = this
                }
            }

            override fun onErrorMessage(s: String) {
                Log.d("ClassicViewModel", "onWriteFailure: $s")
                val operation = connectionLive.value
                operation?.apply {
                    callbackOperation = true
                    success = false
                    failurePackage += 1
                    // Failure adds the writeByteLength stored by writeData, not a size from this
                    // callback.
                    failureByteLength += writeByteLength
                    completed = true
                    connectionLive.value = this
                }
            }

            override fun onReceivedText(s: String) {

            }


        })
    }

    override fun isScanning(): Boolean {
        return BluetoothService.getInstance().isConnected
    }

    /**
     * Cancels any earlier discovery job before starting another. If the connected flag was already
     * set, it rebinds the activity first.
     */
    override fun onRequestPermissions(activity: Activity) {
        if (isDisconnected()) {
            setConnected(false)
            responseLive.value = BleState.ScanStopped
            pendingRequest?.cancel()
            pendingRequest = null
            return
        }

        pendingRequest?.cancel()
        pendingRequest = null
        val wasReady = isConnected()
        setConnected(true)
        if (wasReady) bindActivity(activity)

        // The job is kept in pendingRequest so that a later call, bindActivity or onScanFinished
        // can cancel it.
        pendingRequest = viewModelScope.launch(Dispatchers.IO) {
            // 距上次开始不足 3 秒时先等待
            val elapsed = System.currentTimeMillis() - startTime
            // Example: 1,200 ms after the last start it waits 1,800 ms, keeping starts at least 3
            // s apart; startTime is updated only once discovery begins.
            if (elapsed < 3_000L) delay(3_000L - elapsed)

            withContext(Dispatchers.Main) {
                responseLive.value = BleState.Scanning
                SppManager.getInstance().startDiscovery(activity, callback)
                startTime = System.currentTimeMillis()
            }

            // After the configured reconnect delay, bindActivity ends this cycle unless
            // pendingRequest was cleared in the meantime.
            delay(BleClient.getInstance().config().reconnectDelay)

            withContext(Dispatchers.Main) {
                if (pendingRequest != null) {
                    bindActivity(activity)
                }
            }
        }
    }

    /**
     * Binds SppManager only while the connected flag is set; otherwise, or when Bluetooth is
     * unavailable, it posts ScanStopped.
     */
    override fun bindActivity(activity: Activity?) {
        pendingRequest?.cancel()
        pendingRequest = null

        if (isDisconnected()) {
            setConnected(false)
            responseLive.value = BleState.ScanStopped
            return
        }

        if (isConnected()) {
            SppManager.getInstance().bindActivity(activity)
        } else {
            responseLive.value = BleState.ScanStopped
        }
    }

    override fun sendBytes(
        data: ByteArray,
        listener: ((Boolean, ByteArray) -> Unit)?
    ) {
        if (isDisconnected()) {
            onDisconnected()
            return
        }

        // With a transport, the listener is called from the write callback; without one it gets
        // false at once.
        if (transport() != null) {
            BluetoothService.getInstance().writeWithCallback(data, object : MessageCallback {

                override fun onSuccess() {
                    listener?.invoke(true, data)
                }

                override fun onFailure() {
                    listener?.invoke(false, data)
                }

            })
        }

        if (transport() == null) {
            listener?.invoke(false, data)
        }
    }

    /**
     * Uses the current address and name as the service and write identifiers.
     */
    override fun writeData(requestId: String, data: ByteArray) {
        if (isDisconnected()) {
            onDisconnected()
            return
        }
        writeData(requestId, address, name, data)
    }

    /**
     * Ready only while responseLive holds Connected, so any later state such as Idle makes it
     * false.
     */
    override fun isReady(): Boolean {
        return responseLive.value == BleState.Connected
    }

    override fun attach(deviceInfo: DeviceInfo2) {
        if (isDisconnected()) {
            responseLive.value = BleState.ConnectFailed
            responseLive.value = BleState.Idle
            reading = false
            return
        }

        reading = true
        // The UUID comes from preferences, with the standard SPP UUID as default, and is kept in
        // address, which later writes and received-byte posts use.
        address = AppPrefs.getString("bluetooth_uuid", "00001101-0000-1000-8000-00805f9b34fb")
        BluetoothService.getInstance().connect(deviceInfo.mac, address)
    }

    override fun disconnect() {
        pendingRequest?.cancel()
        // closeLink stops reading on the SPP client; with Bluetooth off it instead posts the
        // disconnected states.
        closeLink()
        SppManager.getInstance().release()
        BluetoothService.getInstance().setListener(null)
        // With the flag still set, this passes null to SppManager; otherwise it posts ScanStopped.
        bindActivity(null)
        onCleared()
        // Resetting the flag lets the next startScan install the listener again.
        isCancelled = false
    }

    /**
     * Publishes only devices whose type has the classic bit set, so dual-mode devices also pass
     * the bitwise check.
     */
    private val callback = object: ScanCallback {

        // End of discovery clears the connected flag and any pending job.
        override fun onScanFinished() {
            setConnected(false)
            responseLive.value = BleState.ScanStopped
            pendingRequest?.cancel()
            pendingRequest = null
        }

        override fun onDeviceFound(
            device: BluetoothDevice?,
            rssi: Int
        ) {
            device?.let { d ->
                if (d.type and BluetoothDevice.DEVICE_TYPE_CLASSIC != 0) {
                    responseLive.value = BleState.DeviceFound
                    bufferLive.value = DeviceInfo2(5, d.name, d.address, rssi, false, ArrayList())
                }
            }
        }
    }

    /**
     * Called from onConnected once the link is up.
     */
    fun subscribeNotify(serviceUUID: String, notifyUUID: String) {
        if (isDisconnected()) {
            onDisconnected()
            return
        }
        BluetoothService.getInstance().setListening(true)
    }

    override fun closeLink() {
        if (isDisconnected()) {
            onDisconnected()
            return
        }
        BluetoothService.getInstance().stop()
    }

    /**
     * Opens a write record by storing requestId and size and clearing completed; onWrittenBytes or
     * onErrorMessage later set completed again. If connectionLive holds null, the write still goes
     * out with nothing recorded.
     */
    fun writeData(
        requestId: String,
        serviceUUID: String,
        writeUUID: String,
        data: ByteArray
    ) {
        if (isDisconnected()) {
            onDisconnected()
            return
        }
        connectionLive.value?.apply {
            this.requestId = requestId
            writeByteLength = data.size
            completed = false
        }
        BluetoothService.getInstance().write(data)
    }

}
