/*
 * Holds a device connection's UI state as LiveData and runs a chunked send loop on top of a
 * subclass's transport. A transfer sends either generated counter text or a stream opened from a
 * Uri. Each step in fillBuffer reads one chunk, hands it to the subclass through sendBytes, and
 * waits for the stored sender callback, which either advances progress or resends the same bytes.
 * The TransferProgress in statusLive is shared: it is changed in place from IO and Main coroutines
 * and republished on Main. Its status field drives the loop: 0 lets start run, 2 keeps the loop
 * going, and 5 or 6 is published at the end and then reset to 0. A main-looper Handler separately
 * emits a repeating tick into streamEventLive once updateInterval is called.
 */
package com.e.debugger.viewmodels

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.debugger.EDebuggerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DataPacket
import model.DelayEvent
import app.json.DeviceInfo2
import app.json.BleState
import app.json.OperateRequest
import app.json.OperateRequestAlt
import model.ReadStatus
import app.json.TransferProgress
import app.json.ValueInfo
import app.json.WriteOperation
import permission.PermissionUtils
import app.ble.gatt.FileStreams
import java.io.InputStream

/**
 * Subclasses supply the transport through sendBytes, scanning, connecting and writing; this class
 * only sequences chunks and tracks their progress.
 */
abstract class AbsDeviceViewModel : ViewModel() {

    abstract fun bindActivity(activity: Activity?)

    abstract fun onRequestPermissions(activity: Activity)

    open fun isScanning(): Boolean = scanning

    fun setScanning(scanning: Boolean) {
        this.scanning = scanning
    }

    abstract fun attach(deviceInfo: DeviceInfo2)

    /**
     * Location permissions are always required; on API 31 (S) and above the three Bluetooth
     * runtime permissions are added, and the result is whatever PermissionUtils reports for the
     * whole set.
     */
    open fun hasPermissions(): Boolean {
        val perms = ArrayList<String>()
        perms.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        perms.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            perms.add(Manifest.permission.BLUETOOTH_SCAN)
            perms.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            perms.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        return PermissionUtils.hasPermissions(
            EDebuggerApplication.instance, perms.toTypedArray()
        )
    }

    /**
     * Sets status 3 in place without republishing; the next fillBuffer pass sees a status other
     * than 2, marks the loop halted and returns, so play() can resume it later.
     */
    open fun stop() {
        val record = statusLive.value
        if (record != null) {
            record.status = 3
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. When still connected, the existing
     * connection and progress objects are kept and only their flags are cleared.
     */
    fun clear(connected: Boolean) {
        packetLive.setValue(ValueInfo("", "", ByteArray(1),false))
        if (!connected) {
            connectionLive.setValue(WriteOperation(false, "0", false,0,0,0,0,0, false))
            progressLive.setValue(ReadStatus(false, 0, 0,0))
        } else {
            connectionLive.getValue()?.callbackOperation = false
            progressLive.getValue()?.received = false
        }
        chunkLive.setValue(DataPacket("", "", ByteArray(0)))
        dataLive.setValue(DataPacket("", "", ByteArray(0)))
        infoLive.setValue(OperateRequestAlt(true, "", "", false))
        detailLive.setValue(OperateRequest(true, "", "", false))
        statusLive.setValue(TransferProgress(0, 0, 0, 0, 0, 0))
    }

    /**
     * The status change and the read-and-clear of halted share the lock that fillBuffer uses for
     * its check. A running loop just continues, and only a loop that had already halted is
     * restarted here, so two loops never start from one call.
     */
    open fun play() {
        val record = statusLive.value
        if (record != null) {
            val resume = synchronized(this) {
                record.status = 2
                halted.also { halted = false }
            }
            if (resume) fillBuffer(record.chunkSize, record.interval)
        }
    }

    /**
     * Runs only from status 0. It sends generated text of contentSize bytes rather than file data.
     */
    fun start(chunkSize: Int, interval: Int, contentSize: Int) {
        val record = statusLive.value
        if (record == null || record.status != 0) return
        // Restart the counter sequence and drop leftover text so a new transfer begins at
        // "[00000001]".
        lineNumber=0
        totalConsumed=0
        buffer.setLength(0)
        val current = statusLive.value
        if (current != null) {
            current.chunkSize = chunkSize
            current.progress = 0
            current.contentSize = contentSize
            current.retried = 0
            current.status = 1
            // Assigning the value to itself notifies observers, who see status 1 with the new
            // sizes.
            this.statusLive.value = this.statusLive.value
        }
        // Set to 2 without republishing, because fillBuffer refuses to run on any other status.
        this.statusLive.value?.status = 2
        fillBuffer(chunkSize, interval)
    }

    /**
     * Opens the Uri on an IO coroutine. If opening throws, the error is only printed, and the
     * branch further down then reports failure.
     */
    fun start(chunkSize: Int, interval: Int, input: Uri?) {
        val record = statusLive.value
        if (record == null || record.status != 0) return
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                if (input != null) {
                    inputStream = FileStreams.openUriStream(input)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Starts the 60 ms publish throttle used by the sender callback.
            lastUpdate = System.currentTimeMillis()
            val record = statusLive.value
            if (record != null) {
                record.chunkSize = chunkSize
                record.progress = 0
                // The provider's size, else what the stream has available. With no stream,
                // contentSize becomes 1. The inputStream == null branch below then reports 6 and
                // resets to 0.
                record.contentSize = inputStream?.let { stream -> input?.let { FileStreams.querySize(it) } ?: stream.available() } ?: 1
                record.retried = 0
                record.status = 1
                withContext(Dispatchers.Main) { statusLive.value = statusLive.value }
            }
            // Drops any old callback so fillBuffer builds a new one that captures this call's
            // chunkSize and interval.
            this@AbsDeviceViewModel.sender = null
            if (inputStream != null) {
                statusLive.value?.status = 2
                fillBuffer(chunkSize, interval)
            }
            // Status 6 reaches active observers during setValue. The record then goes back to 0 so
            // a later start passes its status check.
            if (inputStream == null) {
                withContext(Dispatchers.Main) {
                    val record1 = statusLive.value
                    if (record1 != null) {
                        record1.status = 6
                        this@AbsDeviceViewModel.statusLive.value = record1
                        record1.status = 0
                    }
                }
            }
        }
    }

    /**
     * The record ends at status 0, not 4, so a running loop halts on its next pass and start can
     * run again; the stream is closed and the callback dropped.
     */
    open fun stopTransfer() {
        val record = statusLive.value
        if (record != null) {
            record.status = 4
        }
        statusLive.value?.status = 0
        closeInput()
    }

    /**
     * Stops the self-rescheduling tick so it does not outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        clearMessages()
    }

    fun clearMessages() {
        handler.removeCallbacksAndMessages(null)
    }

    // Test content made of "[%08d]" counters, cut so no more than contentSize bytes are produced in total
    fun getNextLine(chunkSize: Int): ByteArray {
        val resumed = StringBuilder()
        val record = statusLive.value
        if (record != null) {
            val maxSize = record.contentSize
            if (this.totalConsumed < maxSize) {
                try {
                    this.fillSequence(chunkSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                resumed.setLength(0)
                if (buffer.length >= chunkSize) {
                    resumed.append(buffer.substring(0, chunkSize))
                    buffer.delete(0, chunkSize)
                }
                this.totalConsumed += resumed.length
                if (this.totalConsumed > maxSize) {
                    val excess = this.totalConsumed - maxSize
                    resumed.delete(resumed.length - excess, resumed.length)
                }
            }
            return resumed.toString().toByteArray()
        }
        return ByteArray(0)
    }

    /**
     * Each label is 10 characters, and any surplus stays in the buffer for the next call. For
     * example, chunkSize 15 appends two labels (20 characters), and 5 are left after the chunk is
     * cut.
     */
    private fun fillSequence(chunkSize: Int) {
        while (buffer.length < chunkSize) buffer.append(
            String.format(
                "[%08d]",
                ++lineNumber
            )
        )
    }

    /**
     * One step of the loop: check the status, read one chunk, and send it. The next step is
     * triggered only from the success callback, so exactly one chunk is in flight at a time.
     */
    private fun fillBuffer(chunkSize: Int, interval: Int) {
        val record = statusLive.value
        synchronized(this) {
            if (record == null || record.status != 2) {
                halted = true
                return
            }
            halted = false
        }
        val block = ByteArray(chunkSize)
        val nextOffset = statusLive.value?.progress ?: 0
        val writeTotal = statusLive.value?.contentSize ?: 0
        val stream = inputStream
        // The stream path continues until read returns -1. The generated path continues while
        // progress is below contentSize.
        if ((stream == null && nextOffset < writeTotal) ||
            (stream != null && stream.read(block).also { lastChunkSize = it } != -1)
        ) {
            var chunk: ByteArray
            if (inputStream == null) {
                // Example: contentSize 25, progress 20, chunkSize 10 gives 5, which matches the 5
                // bytes getNextLine trims the last chunk to.
                lastChunkSize = chunkSize.coerceAtMost(writeTotal - nextOffset)
                chunk = getNextLine(chunkSize)
            } else {
                // A short read sends only the bytes actually read, so a read of 4 into a 10-byte
                // block sends 4.
                chunk = block.copyOfRange(0, lastChunkSize)
            }
            viewModelScope.launch(Dispatchers.Main) {
                // Built once per transfer and reused for every chunk. It is cleared by closeInput
                // and by start(Uri).
                if (sender == null) {
                    sender = { isSucceed: Boolean, bytes: ByteArray ->
                        if (isSucceed) {
                            this@AbsDeviceViewModel.viewModelScope.launch(
                                Dispatchers.IO
                            ) {
                                if (interval > 0) {
                                    delay(interval.toLong())
                                }
                                val trans = statusLive.value
                                if (trans != null) {
                                    // Adds the size of the chunk just confirmed. This is correct
                                    // only because the next read happens after this update.
                                    trans.progress = trans.progress + lastChunkSize
                                    trans.retried = 0
                                    // Progress is published for the first chunk, or when more than
                                    // 60 ms have passed since the last publish; other updates
                                    // change the record silently until the final publish.
                                    if ((trans.progress == lastChunkSize || System.currentTimeMillis() - lastUpdate > 60)) {
                                        lastUpdate =
                                            System.currentTimeMillis()
                                        withContext(Dispatchers.Main) {
                                            statusLive.setValue(
                                                trans
                                            )
                                        }
                                    }
                                }
                                // The next step runs on this IO coroutine, so the next read
                                // happens off the main thread.
                                fillBuffer(chunkSize, interval)
                            }
                        } else {
                            // With retried counting resends, a chunk is resent at most three
                            // times. On the fourth failure the transfer ends with status 6.
                            if ((statusLive.value?.retried ?: 0) >= 3) {
                                val trans = statusLive.value
                                if (trans != null) {
                                    trans.status = 6
                                    viewModelScope.launch(Dispatchers.Main) {
                                        statusLive.setValue(trans)
                                        trans.status = 0
                                    }
                                    // No further fillBuffer is scheduled, so the loop stops here.
                                    closeInput()
                                }
                            } else {
                                viewModelScope.launch(Dispatchers.IO) {
                                    if (interval > 0) {
                                        delay(interval.toLong())
                                    }
                                    val trans = statusLive.value
                                    if (trans != null) {
                                        trans.retried = trans.retried + 1
                                    }
                                    withContext(Dispatchers.Main) {
                                        // Resends the exact bytes from the failed attempt, without
                                        // reading a new chunk.
                                        sendBytes(
                                            bytes,
                                            sender
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                sendBytes(chunk, sender)
            }
        } else {
            // No data is left. Progress is compared with contentSize to choose between status 5
            // and 6.
            viewModelScope.launch(Dispatchers.Main) {
                val record1 = statusLive.value
                if (record1 != null) {
                    // 5 when every byte was sent, 6 otherwise; then back to 0
                    if (record1.progress == record1.contentSize) record1.status = 5
                    else record1.status = 6
                    this@AbsDeviceViewModel.statusLive.value = record1
                    record1.status = 0
                }
            }
            // Runs right away on the current thread, possibly before the Main coroutine above
            // publishes.
            closeInput()
        }
    }

    /**
     * If close throws, inputStream and sender keep their old values, because the nulling is inside
     * the same try.
     */
    private fun closeInput() {
        try {
            inputStream?.close()
            inputStream = null
            sender = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implementations must eventually call sender with the success flag and the bytes sent; until
     * they do, the loop does not advance.
     */
    abstract fun sendBytes(chunk: ByteArray, sender: ((Boolean, ByteArray) -> Unit)?)

    abstract fun closeLink()

    /**
     * Replaces any pending tick with one due after the new interval; each tick then reschedules
     * itself with delayMillis.
     */
    fun updateInterval(interval: Long) {
        this.delayMillis = interval
        handler.removeCallbacksAndMessages(null)
        postDelayed(interval)
    }

    abstract fun startScan()

    abstract fun writeData(requestId: String, data: ByteArray)

    abstract fun disconnect()

    abstract fun isReady(): Boolean

    /**
     * Each tick schedules the next one and then republishes streamEventLive. A DelayEvent is
     * created only when the value is null, so an existing event object is reused as it is.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            postDelayed(this@AbsDeviceViewModel.delayMillis)
            var eventValue: DelayEvent? = streamEventLive.value
            if (eventValue == null) {
                eventValue = DelayEvent(this@AbsDeviceViewModel.delayMillis, true)
            }
            streamEventLive.value = eventValue
        }
    }
    val responseLive: MutableLiveData<BleState> = MutableLiveData<BleState>()
    val chunkLive: MutableLiveData<DataPacket?> = MutableLiveData<DataPacket?>()
    val infoLive: MutableLiveData<OperateRequestAlt?> = MutableLiveData<OperateRequestAlt?>()
    val detailLive: MutableLiveData<OperateRequest?> = MutableLiveData<OperateRequest?>()
    val dataLive: MutableLiveData<DataPacket?> = MutableLiveData<DataPacket?>()
    val packetLive: MutableLiveData<ValueInfo?> = MutableLiveData<ValueInfo?>()
    val bufferLive: MutableLiveData<DeviceInfo2> = MutableLiveData<DeviceInfo2>()
    val connectionLive: MutableLiveData<WriteOperation?> = MutableLiveData<WriteOperation?>()
    val progressLive: MutableLiveData<ReadStatus?> = MutableLiveData<ReadStatus?>()
    val streamEventLive: MutableLiveData<DelayEvent?> = MutableLiveData<DelayEvent?>()
    /**
     * The same record is mutated and re-set, so observers may see fields change between
     * notifications.
     */
    val statusLive: MutableLiveData<TransferProgress?> = MutableLiveData<TransferProgress?>()

    var address: String = ""
    var name: String = ""

    open var transport: DeviceInfo2? = null
    open fun transport(): DeviceInfo2? = transport
    private var connected: Boolean = false
    open fun isConnected(): Boolean = connected
    fun setConnected(connected: Boolean) {
        this.connected = connected
    }
    private var scanning: Boolean = false
    var pendingRequest: Job? = null
    var startTime: Long = 0

    var reading: Boolean = false
    /**
     * A non-null stream selects the file path in fillBuffer; null selects generated text.
     */
    var inputStream: InputStream? = null

    // Number of bytes taken for the chunk being sent
    private var lastChunkSize: Int = 0

    @Volatile
    var isCancelled: Boolean = false
    /**
     * Counts characters handed out before trimming, so it can exceed contentSize; it is only
     * compared against that limit.
     */
    private var totalConsumed: Int = 0
    private var lineNumber: Int = 0
    /**
     * Generated text not yet sent, carried over between getNextLine calls.
     */
    private val buffer: StringBuilder = StringBuilder()

    /**
     * Tick period in milliseconds for the handler.
     */
    private var delayMillis: Long = 1000
    private var sender: ((Boolean, ByteArray) -> Unit)? = null
    /**
     * Time of the last progress publish, checked against the 60 ms throttle.
     */
    private var lastUpdate: Long = 0

    // True while no transfer loop is running, so play() must restart it
    @Volatile
    private var halted: Boolean = true

    /**
     * Only this and updateInterval post messages, so ticking starts only through updateInterval.
     */
    private fun postDelayed(delayMillis: Long) {
        this.handler.sendEmptyMessageDelayed(0, delayMillis)
    }

    /**
     * Seeds the same defaults as clear(false). In particular, statusLive starts at status 0 so the
     * first start call is accepted.
     */
    init {
        val defaultPacket = ByteArray(1)
        this.packetLive.value = ValueInfo("", "", defaultPacket,false)
        this.connectionLive.value = WriteOperation(false, "0", false,0,0,0,0,0, false)
        this.progressLive.value = ReadStatus(false, 0, 0,0)
        this.chunkLive.value = DataPacket("", "", ByteArray(0))
        this.dataLive.value = DataPacket("", "", ByteArray(0))
        this.infoLive.value = OperateRequestAlt(true, "", "", false)
        this.detailLive.value = OperateRequest(true, "", "", false)
        this.statusLive.value = TransferProgress(0, 0, 0, 0, 0, 0)
    }
}
