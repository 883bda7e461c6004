/*
 * Drives one shared TCP connection for the debugger screens and mirrors its events into the
 * LiveData fields inherited from AbsDeviceViewModel. startScan installs a single
 * TcpConnection.Callback on TcpClient, and attach starts the connection. That callback turns
 * connect, disconnect and write events into responseLive and connectionLive updates. Incoming
 * bytes go to SplitManager, and this instance, registered as its callback once connected, turns
 * results into chunkLive and progressLive updates in onOperation. disconnect closes the client and
 * lets startScan install the callback again.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import bluetooth.MessageCallback
import app.json.BleState
import app.json.DeviceInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import split.SplitManager
import tcp.TcpClient
import tcp.TcpConnection

/**
 * Only the companion's instance exists, since the constructor is private and the callbacks refer
 * back to it.
 */
class TcpViewModel private constructor() : AbsDeviceViewModel(), SplitManager.ServiceCallback {

   companion object {
       @JvmField
       val instance = TcpViewModel()
   }

    /**
     * Reports whether TcpClient is connected rather than any scan state.
     */
    override fun isScanning(): Boolean {
        return TcpClient.instance.isConnected()
    }

    override fun startScan() {
        // isCancelled works as an installed-listener flag here: once it is true, later calls
        // return early until disconnect resets it.
        if (isCancelled){
            return
        }
        isCancelled = true
        TcpClient.instance.setListener(object : TcpConnection.Callback {
            override fun onWriteFailure(writeException: String?) {
                Log.d("TcpViewModel", "onWriteFailure: "+writeException)
                // Counters are changed on the current object, which is then reassigned to notify
                // observers; with no value the event is dropped. A failed 20-byte write, as
                // recorded by handleWriteResponse, adds 20 to failureByteLength.
                val info =  connectionLive.value
                if (info!=null) {
                    info.callbackOperation = true
                    info.success = false
                    info.failurePackage++
                    info.failureByteLength+=info.writeByteLength
                    info.completed = true
                    connectionLive.value = info
                }
            }

            override fun onWriteSuccess(writeBytes: ByteArray?) {
                val info = connectionLive.value
                if (info!=null){
                    info.callbackOperation = true
                    info.success = true
                    info.successPackage++
                    info.successByteLength+= (writeBytes?.size ?: 0)
                    info.completed = true
                    connectionLive.value = info
                }
            }

            override fun onConnectSuccess() {
               // A non-null transport is what lets sendBytes hand data to TcpClient.
               transport = DeviceInfo2(7, "Tcp Client", address)
                responseLive.value = BleState.Connected
                onNotifyEnabled(address,name)
                Log.d("TcpViewModel", " onConnectSuccess")
                TcpViewModel.instance.reading = false
                SplitManager.setCallback(TcpViewModel.instance)
            }

            override fun onReceive(readBytes: ByteArray?) {
                if (readBytes!=null) {
                    // address fills both identifier arguments; null reads are ignored.
                    SplitManager.postOperation(address, address, true, readBytes)
                }
            }

            override fun onDisconnected() {
                instance.handleDisconnected()
            }

            override fun onStartConnect() {
                responseLive.value = BleState.Connecting
                Log.d("TcpViewModel", "onStartConnect")
            }

            override fun onConnectFail(e: java.lang.Exception?) {
                responseLive.value = BleState.ConnectFailed
                Log.d("TcpViewModel", "onConnectFail")
                responseLive.value = BleState.Idle
                instance.reading =false
            }

         })
    }

    private fun handleDisconnected() {
        // Clearing transport makes later sendBytes calls fail at once; the state passes through
        // Disconnected to Idle.
        transport = null
        responseLive.value = BleState.Disconnected

        Log.d("TcpViewModel", "onDisConnected")

        responseLive.value = BleState.Idle

        reading = false
    }

    override fun sendBytes(data: ByteArray, listener: ((Boolean, ByteArray) -> Unit)?) {
        if (transport!=null) {
            TcpClient.instance.send(data, object : MessageCallback {
                override fun onFailure() {
                    listener?.invoke(false, data)
                }
                override fun onSuccess() {
                    listener?.invoke(true, data)
                }
            })

        }
       // Without a transport the listener gets false immediately.
       if (transport == null){
            listener?.invoke(false,data)
       }
        }

    override fun onRequestPermissions(activity: Activity) {

    }


    override fun bindActivity(activity: Activity?) {

    }

    override fun isReady(): Boolean {
       return  responseLive.value ==BleState.Connected
    }

    /**
     * reading marks an attempt in progress; connect success, connect failure and disconnect all
     * clear it.
     */
    override fun attach(deviceInfo: DeviceInfo2) {
        reading = true
        address = deviceInfo.mac
        TcpClient.instance.connect(deviceInfo.mac, deviceInfo.rssi)
    }

    fun onNotifyEnabled(serviceUUID: String, notifyUUID: String) {
    }

    override fun closeLink() {
        TcpClient.instance.closeLink()
    }
    /**
     * Runs on Main because it writes LiveData. For example, progress at 3 packages and 60 bytes
     * becomes 4 packages and 80 bytes after a 20-byte result.
     */
    override fun onOperation(
        operateUUID: String,
        serviceUUID: String,
        complete: Boolean,
        result: ByteArray
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val info = chunkLive.value
            if (info!=null) {
                info.serviceUUID = address
                info.characteristicUUID = name
                info.data = result
                chunkLive.value = info
            }
            val info1 = progressLive.value
            if (info1!=null) {
                info1.received = true
                info1.packageCount = info1.packageCount + 1
                info1.byteCount = info1.byteCount + result.size
                progressLive.value = info1
                info1.lastSize = result.size
            }

        }
    }

    override fun writeData(requestId: String, data: ByteArray) {
        handleWriteResponse(requestId, address, name, data)
    }

    fun handleWriteResponse(
        requestId: String,
        serviceUUID: String,
        writeUUID: String,
        data: ByteArray
    ) {
        // completed stays false until a write callback sets it true; the write goes ahead even
        // when connectionLive is empty.
        val info = connectionLive.value
        if (info!=null){
            info.requestId =requestId
            info.writeByteLength =data.size
            info.completed = false
        }
        TcpClient.instance.write(data)

    }

    /**
     * Resetting isCancelled lets the next startScan install its listener again.
     */
    override fun disconnect() {
        closeLink()
        TcpClient.instance.close()
        onCleared()
        isCancelled = false
    }


}
