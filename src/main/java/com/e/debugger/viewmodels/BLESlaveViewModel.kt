/*
 * Runs this device as a BLE peripheral that a remote central connects to, and relays traffic in
 * both directions. attach starts BleSlave with the dialog's default config and registers this
 * object as its callback. onConnected records the central in transport, marks the state Connected
 * and registers with SplitManager, which receives incoming requests and reports them back through
 * onOperation into chunkLive and progressLive. Outgoing writes are queued in pendingPackets and
 * sent as 20-byte notifications. isSending keeps a single request in flight, and each request's
 * outcome is added to connectionLive before the next request starts.
 */
package com.e.debugger.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import ble.BleSlave
import dialog.BleSlaveDialog
import app.json.BleState
import app.json.DeviceInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import split.SplitManager
import java.util.UUID

@SuppressLint("MissingPermission")
object BLESlaveViewModel : AbsDeviceViewModel(),
    SplitManager.ServiceCallback,
    BleSlave.SlaveCallback {

    /**
     * deviceInfo is not read here; all settings come from the default config. The config's
     * characteristicUUID is kept in address and later serves as both UUIDs for SplitManager and as
     * the service UUID in chunkLive. UUID.fromString throws on a malformed string.
     */
    override fun attach(deviceInfo: DeviceInfo2) {
        reading = true
        val bleManager = BleSlave
        bleManager.callback = this
        val slaveConfig = BleSlaveDialog.buildDefaultConfig()
        val name = slaveConfig.name
        val service = UUID.fromString(slaveConfig.broadcastUUID)
        val read = UUID.fromString(slaveConfig.serviceUUID)
        val write = UUID.fromString(slaveConfig.characteristicUUID)
        bleManager.start(name, service, read, write)
        address = slaveConfig.characteristicUUID
    }

    /**
     * Incoming bytes are posted with address as both the operate and service UUID. onOperation is
     * the ServiceCallback that onConnected registers.
     */
    override fun onRequest(bytes: ByteArray) {
        if (bytes != null) {
            SplitManager.postOperation(address, address, true, bytes)
        }
    }

    override fun onDisconnected() {
        disconnect2()
    }

    override fun onLog(message: String) {
    }

    override fun onData(data: ByteArray) {
    }

    /**
     * The whole request length counts as failed, even when some of its chunks were already sent.
     * The request is not retried, and the queue moves on to the next one.
     */
    override fun onWriteFailure(reason: String?) {
        Log.d("BLESlaveViewModel", "onWriteFailure: $reason")
        val mResponse = connectionLive.value
        mResponse?.apply {
            this.callbackOperation = true
            this.success = false
            this.failurePackage = failurePackage + 1
            this.failureByteLength = failureByteLength + this.writeByteLength
            this.completed = true
            connectionLive.value = this
        }
        isSending = false
        sendNextPacket()
    }

    /**
     * The bytes go out as one notification, outside the queue and without chunking.
     */
    override fun sendBytes(bytes: ByteArray, callback: ((Boolean, ByteArray) -> Unit)?) {
        val bleViewModel = BleViewModel
        if (bleViewModel.notConnectedOrNotReady()) {
            return
        }
        if (bleViewModel.notConnectedOrNotReady()) {
            return
        }
        BleSlave.notifyCharacteristic(bytes, callback)
    }

    /**
     * bytes is the whole request from handleWriteResult, so a 45-byte request adds 1 package and
     * 45 bytes.
     */
    override fun onWriteSuccess(bytes: ByteArray?) {
        val mResponse = connectionLive.value
        mResponse?.apply {
            this.callbackOperation = true
            this.success = true
            this.successPackage = successPackage + 1
            this.successByteLength = successByteLength + (bytes?.size ?: 0)
            this.completed = true
            connectionLive.value = this
        }
        isSending = false
        sendNextPacket()
    }

    /**
     * Anything queued before the connection is dropped.
     */
    override fun onConnected() {
        pendingPackets.clear()
        isSending = false
        val blockManager = BleSlave
        val name = blockManager.connectedDevice?.name ?: ""
        val mac = blockManager.connectedDevice?.address ?: ""

        transport = DeviceInfo2(9, name, mac)
        responseLive.value = BleState.Connected
        onServicesReady(address, this.name)
        Log.d("BLESlaveViewModel", " onConnectSuccess " + Thread.currentThread().getName())
        reading = false
        SplitManager.setCallback(this)
    }


    fun onServicesReady(serviceUUID: String, notifyUUID: String) {
    }


    /**
     * This reports whether a central is connected, which is true while transport is set, not
     * whether a scan is running.
     */
    override fun isScanning(): Boolean {
        return transport != null
    }

    override fun onOperation(operateUUID: String, serviceUUID: String, isSend: Boolean, result: ByteArray) {
        // The work runs on Main because LiveData.value may only be set there. The existing objects
        // are changed in place and reassigned to notify observers; if a LiveData holds null,
        // nothing is posted.
        viewModelScope.launch(Dispatchers.Main) {
            val value = chunkLive.value
            value?.apply {
                this.serviceUUID = this@BLESlaveViewModel.address
                this.characteristicUUID = this@BLESlaveViewModel.name
                this.data = result
                chunkLive.value = this
            }
            val value1 = progressLive.value
            value1?.apply {
                this.received = true
                this.packageCount = packageCount + 1
                this.byteCount = byteCount + result.size
                progressLive.value = this
                lastSize = result.size
            }
        }

    }


    override fun onRequestPermissions(activity: Activity) {

    }

    override fun bindActivity(activity: Activity?) {

    }

    override fun writeData(requestId: String, data: ByteArray) {
        // The request goes through the chunked queue rather than sendBytes.
        enqueueData(requestId, address, name, data)
    }

    override fun isReady(): Boolean {
        return responseLive.value == BleState.Connected
    }


    /**
     * Clearing BleSlave.callback detaches this object from further events. Resetting isCancelled
     * lets startScan run again.
     */
    override fun disconnect() {
        closeLink()
        BleSlave.callback = null
        onCleared()
        isCancelled = false
        responseLive.value = BleState.Idle
    }

    fun disconnect2() {
        pendingPackets.clear()
        isSending = false
        responseLive.value = BleState.Disconnected
        Log.d("BLESlaveViewModel", "onDisConnected")
        responseLive.value = BleState.Idle
        transport = null
        reading = false
    }

    /**
     * startScan acts as a one-shot flag: calls after the first return early until disconnect
     * resets it.
     */
    override fun startScan() {
        if (isCancelled) {
            return
        }
        isCancelled = true
        Log.e("BLESlaveViewModel", "init")
    }

    override fun closeLink() {
       if (hasPermissions()){
           BleSlave.stop()
       }
    }

    /**
     * This is true from the start of a request's chunks until onWriteSuccess or onWriteFailure
     * clears it.
     */
    var isSending = false
    /**
     * This is a FIFO of (requestId, data) pairs that have not been started yet.
     */
    val pendingPackets = mutableListOf<Pair<String, ByteArray>>()
    /**
     * These are the chunks left in the current request; each is sent only after the previous one
     * reports back.
     */
    val pendingChunks = mutableListOf<ByteArray>()
    var currentData: ByteArray = ByteArray(0)

    /**
     * If a request is already in flight, sendNextPacket returns at once, and this request is
     * picked up when the current one completes.
     */
    fun enqueueData(requestId: String, serviceUUID: String, writeUUID: String, data: ByteArray) {
        pendingPackets.add(Pair(requestId, data))
        sendNextPacket()
    }

    // Takes the next queued request and starts sending it in 20-byte chunks
    @Synchronized
    fun sendNextPacket() {
        if (isSending) return
        if (pendingPackets.isEmpty()) return
        val label = pendingPackets.removeAt(0)
        currentData = label.second
        pendingChunks.clear()
        // Each chunk is at most 20 bytes; a 45-byte request becomes chunks of 20, 20 and 5. An
        // empty request yields no chunks, so it is reported as written at once.
        pendingChunks.addAll(splitIntoChunks(20, label.second))
        val mResponse = connectionLive.value
        mResponse?.apply {
            this.requestId = label.first
            this.writeByteLength = label.second.size
            this.completed = false
        }
        // The flag is set before the empty check so that onWriteSuccess clears it again and
        // advances the queue.
        isSending = true
        if (pendingChunks.isEmpty()) {
            onWriteSuccess(currentData)
            return
        }
        sendNextChunk()
    }

    fun sendNextChunk() {
        if (pendingChunks.isEmpty()) return
        val chunk = pendingChunks.removeAt(0)
        // The next chunk is sent from handleWriteResult, so chunks never overlap.
        BleSlave.notifyCharacteristic(chunk) { success, data -> handleWriteResult(success, data) }
    }

    // Continues with the next chunk, or reports the whole request once all chunks are written
    fun handleWriteResult(success: Boolean, data: ByteArray) {
        // The outcome goes through BleSlave.callback, which attach sets to this object. Once
        // disconnect clears it, no outcome is recorded.
        if (success) {
            if (pendingChunks.isEmpty()) {
                BleSlave.callback?.onWriteSuccess(currentData)
            } else {
                sendNextChunk()
            }
        } else {
            BleSlave.callback?.onWriteFailure("error")
        }
    }

    /**
     * chunkSize must be positive; with 0 the offset never advances. For 40 bytes the offsets are 0
     * and 20, giving exactly two chunks.
     */
    fun splitIntoChunks(chunkSize: Int, data: ByteArray): List<ByteArray> {
        val chunks = mutableListOf<ByteArray>()
        var offset = 0
        while (offset < data.size) {
            val end = (offset + chunkSize).coerceAtMost(data.size)
            chunks.add(data.copyOfRange(offset, end))
            offset += chunkSize
        }
        return chunks
    }
}
