/*
 * Singleton view model that runs one BLE link: scanning, connecting, building the GATT service
 * tree, reading, queued writing, and turning notify and indicate subscriptions on and off, with
 * every outcome published through LiveData fields inherited from AbsDeviceViewModel. A connect
 * goes through ConnectCallback, which records transport, registers this object with SplitManager,
 * posts the service tree and then runs recoverServer. That restores the device's stored
 * subscriptions and write characteristic into notifyMap, indicateMap, address and name. Writes are
 * serialized by writeQueue and the writing flag, and subscription changes by the volatile ready
 * flag with lastOperationTime spacing. Callbacks switch to Dispatchers.Main before touching
 * LiveData, and most entry points first check notConnectedOrNotReady and fall back to resetState.
 */
package com.e.debugger.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.debugger.EDebuggerApplication
import com.e.debugger.data.HistoryServiceItem
import com.quavelin.database.EDebuggerDatabase
import com.quavelin.database.HistoryUsedService
import com.quavelin.database.HistoryUsedServiceDao
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import app.json.RawData as AdvRecord
import app.json.BroadcastInfo as AdvertisementInfo
import app.json.BleState
import app.json.GattServiceInfo as CharacteristicItem
import app.json.GattDescriptorInfo as DescriptorItem
import app.json.DeviceInfo2
import app.json.JsonUtils
import app.ble.gatt.AppPrefs
import app.json.DeviceInfo as ServiceItem
import split.SplitManager
import event.ServiceRecoveredEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("MissingPermission")
object BleViewModel : AbsDeviceViewModel(), SplitManager.ServiceCallback {

    /**
     * Maps characteristic UUID to service UUID for notifications treated as active. Entries are
     * added by notifySuccess and recoverServerBody, removed on failure or a successful stop, and
     * cleared on reset.
     */
    private val notifyMap: HashMap<String, String> = HashMap()
    /**
     * Same layout as notifyMap, for indications. Entries are added by indicateSuccess and
     * recoverServerBody and removed by indicateFailure or a successful stop.
     */
    private val indicateMap: HashMap<String, String> = HashMap()

    /**
     * Set to true only by closeLink and to false only by attach, so isManualDisconnect tells a
     * requested close apart from a dropped link.
     */
    private var manualDisconnect = false

    /**
     * Holds the ArrayList<ServiceItem> built in ConnectCallback.d; onCleared sets it back to null.
     */
    private var deviceLiveData = MutableLiveData<Any?>()

    //默认最大mtu是23
    private var mtu = 23
    /**
     * True from the moment processWriteQueue hands an item to the send call until the last packet
     * succeeds or any packet fails. While it is true, newly queued items wait.
     */
    private var writing: Boolean = false
    /**
     * FIFO of (requestId, payload). The head is taken from index 0, so items go out in the order
     * writeData received them.
     */
    private val writeQueue = ArrayList<Pair<String, ByteArray>>()

    /**
     * One shared instance of each callback is reused for every scan, write and read.
     */
    private val scanCallback = ScanCallback()
    private val writeCallback = WriteRawCallback()
    private val readCallback = ReadCallback()

    // 通知/指示操作互斥标记，前一个操作完成前后续操作等待
    @Volatile
    private var ready: Boolean = true
    /**
     * Spaces a subscription start after a stop by 50 ms. Stop bodies stamp the current time, and
     * start bodies reset it to 0.
     */
    private var lastOperationTime: Long = System.currentTimeMillis()

    /**
     * address and name hold the write service UUID and write characteristic UUID, as assigned in
     * recoverServerBody. Ready therefore means an attached device with a known write target.
     */
    override fun isReady(): Boolean =
        transport != null && address.isNotEmpty() && name.isNotEmpty()

    /*暴露给外部*/
    fun getMtu(): Int = mtu

    fun isManualDisconnect(): Boolean = manualDisconnect
    fun getDeviceLiveData(): MutableLiveData<Any?> = deviceLiveData
    /**
     * Both lookups use the characteristic UUID alone, so the same characteristic UUID under two
     * services shares one entry.
     */
    fun isIndicateEnabled(uuid: String) = indicateMap.containsKey(uuid)
    fun isNotifyEnabled(uuid: String) = notifyMap.containsKey(uuid)

    fun clearSubscribeMaps() {
        notifyMap.clear()
        indicateMap.clear()
    }


    /*"********************* Logic Start *********************"*/

    fun notConnectedOrNotReady(): Boolean {
        // Returns true when either the w() check or hasPermissions fails. Callers treat true as a
        // reason to reset or report failure and stop.
        return !x2.a_2.k().w() || !hasPermissions()
    }

    /**
     * Restores the idle baseline. mtu goes back to 23, so 20 is what L receives. LiveData.setValue
     * dispatches to active observers synchronously and must run on the main thread, so observers
     * see Disconnected before the state settles on Idle.
     */
    private fun resetState() {
        writeQueue.clear()
        reading = false
        name = ""
        address = ""
        transport = null
        mtu = 23
        x2.a_2.k().L(mtu - 3)
        notifyMap.clear()
        indicateMap.clear()
        responseLive.value = BleState.Disconnected
        responseLive.value = BleState.Idle
    }

    fun isAttached(): Boolean = transport != null

    /**
     * Sends immediately instead of going through writeQueue and the writing flag, so it can
     * overlap a queued write. The anonymous callback reports false from e and true from each f
     * call.
     */
    override fun sendBytes(data: ByteArray, callback: ((Boolean, ByteArray) -> Unit)?) {

        if (notConnectedOrNotReady()) {
            resetState()
            return
        }

        if (address.isEmpty() || name.isEmpty()) {
            callback?.invoke(false, data)
        }

        transport?.let {
            x2.a_2.k().R(
                x2.a_2.k().d(it.mac),
                address,
                name,
                data,
                false,
                object : y2.l_2() {
                    override fun e(exception: a3.a_2?) {
                        callback?.invoke(false, data)
                    }

                    override fun f(current: Int, total: Int, justWrite: ByteArray?) {
                        callback?.invoke(true, data)
                    }
                })
        }
        // With no transport nothing was sent, so the caller is told the write failed.
        if (transport == null) {
            callback?.invoke(false, data)
        }
    }

    override fun writeData(requestId: String, data: ByteArray) {
        // The target is the address/name pair, meaning the write characteristic restored by
        // recoverServerBody.
        writeData(requestId, address, name, data)
    }

    override fun onOperation(operateUUID: String, serviceUUID: String, isNotify: Boolean, result: ByteArray) {
        // Runs on Main because it sets LiveData. isNotify picks chunkLive for notify data and
        // dataLive otherwise. The same item object is filled in and then set again so that
        // observers fire.
        viewModelScope.launch(Dispatchers.Main) {
            if (isNotify) {
                chunkLive.value?.let { item ->
                    item.serviceUUID = serviceUUID
                    item.characteristicUUID = operateUUID
                    item.data = result
                    chunkLive.value = item
                }
            } else {
                dataLive.value?.let { item ->
                    item.serviceUUID = serviceUUID
                    item.characteristicUUID = operateUUID
                    item.data = result
                    dataLive.value = item
                }
            }
            // Counters add up across calls. For example, two 20-byte packets raise packageCount by
            // 2 and byteCount by 40.
            progressLive.value?.let { item ->
                item.received = true
                item.packageCount = item.packageCount + 1
                item.byteCount = item.byteCount + result.size
                progressLive.value = item
                item.lastSize = result.size
            }
        }
    }

    /**
     * Without a link or permissions, it reports ConnectFailed then Idle and never starts a
     * connect. Otherwise the result arrives through a fresh ConnectCallback bound to deviceInfo.
     */
    override fun attach(deviceInfo: DeviceInfo2) {

        if (notConnectedOrNotReady()) {
            responseLive.value = BleState.ConnectFailed
            responseLive.value = BleState.Idle
            reading = false
            return
        }

        manualDisconnect = false
        // reading marks a connect in progress. It is cleared by ConnectCallback.c or d, or by
        // resetState.
        reading = true
        x2.a_2.k().b(deviceInfo.mac, ConnectCallback(deviceInfo))
    }

    override fun closeLink() {
        // The queue is emptied first so that nothing pending goes out while the link closes.
        writeQueue.clear()
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        if (transport != null) {
            // Set before the disconnect call so that the flag is already true when the disconnect
            // callback arrives.
            manualDisconnect = true
            x2.a_2.k()
                .f(x2.a_2.k().d(if (transport?.mac == null) "" else transport?.mac!!))
        }
    }

    fun readCharacteristic(serviceUUID: String, readUUID: String) {
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        transport?.let {
            // The packetLive item is given its service and characteristic before the read.
            // readSuccessAction and readFailureAction then only add data and the outcome.
            packetLive.value?.let { pySourceItem ->
                pySourceItem.serviceUUID = serviceUUID
                pySourceItem.characteristicUUID = readUUID
                pySourceItem.callByAction = true
            }
            x2.a_2.k().C(x2.a_2.k().d(it.mac))
            x2.a_2.k().A(x2.a_2.k().d(it.mac), serviceUUID, readUUID, readCallback)
        }
    }

    override fun disconnect() {
        // A disconnect tears down the whole state through onCleared, not only the link.
        onCleared()
    }

    override fun onRequestPermissions(activity: Activity) {
        if (notConnectedOrNotReady()) {
            setConnected(false)
            responseLive.value = BleState.ScanFinished
            return
        }
        // Cancelling any earlier job keeps at most one delayed scan start pending.
        pendingRequest?.let {
            it.cancel()
        }
        pendingRequest = null
        // tmp holds the connected flag from before it is forced to true, so bindActivity runs only
        // if the flag was already set.
        val tmp = isConnected()
        setConnected(true)
        if (tmp) {
            bindActivity(activity)
        }
        // Runs on IO so that the wait in startDelayBody does not block the caller.
        pendingRequest = viewModelScope.launch(Dispatchers.IO) {
            startDelayBody()
        }
    }

    override fun bindActivity(activity: Activity?) {
        if (notConnectedOrNotReady()) {
            setConnected(false)
            responseLive.value = BleState.ScanFinished
            return
        }
        // Calls a() only while the connected flag is set. Otherwise it reports ScanFinished.
        if(isConnected()) {
            x2.a_2.k().a()
        } else {
            responseLive.value = BleState.ScanFinished
        }
    }

    /**
     * 写入队列，确保指令按顺序发送
     * @param requestId 请求标识
     * @param serviceUUID 特征所属服务
     * @param writeUUID 写特征
     * @param data 数据
     */
    @Synchronized
    fun writeData(requestId: String, serviceUUID: String, writeUUID: String, data: ByteArray) {
        // Synchronized on the object together with processWriteQueue, so adding and draining never
        // interleave. serviceUUID and writeUUID are only checked for emptiness; the actual send
        // uses address and name.
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        if (serviceUUID.isEmpty() || writeUUID.isEmpty()) {
            return
        }
        writeQueue.add(Pair(requestId, data))
        processWriteQueue()
    }

    fun recoverServer(mac: String, infos: ArrayList<ServiceItem>) {
        // The DAO is fetched on the calling thread, and the query runs on IO.
        val h_u_s = EDebuggerDatabase.getDatabase().historyUsedServiceDao
        viewModelScope.launch(Dispatchers.IO) {
            recoverServerBody(h_u_s, mac, infos)
        }
    }

    fun setMtu(maxMtu: Int) {
        // Only stores the value. resetState puts it back to 23.
        mtu = maxMtu
    }

    /*********** Service Callbacks ***********/
    class ConnectCallback(
        private val deviceInfo: DeviceInfo2
    ) : y2.c_2() {
        /**
         * Connect failure: ConnectFailed then Idle are posted, and reading is cleared so a new
         * attach is not seen as in progress.
         */
        override fun c(bleDevice: z2.b_2, exception: a3.a_2) {
            BleViewModel.responseLive.value = BleState.ConnectFailed
            Log.d(BleViewModel::class.simpleName, "onConnectFail ${exception.a()}")
            BleViewModel.responseLive.value = BleState.Idle
            BleViewModel.reading = false
        }

        override fun d(
            bleDevice: z2.b_2,
            gatt: BluetoothGatt,
            status: Int
        ) {
            //init transport
            val services: MutableList<BluetoothGattService>? = gatt.services
            // A link with no discovered services goes through the failure path c, so observers see
            // ConnectFailed instead of Connected.
            if (services.isNullOrEmpty()) {
                c(bleDevice, a3.b_2(gatt, -1))
            } else {
                // transport is set before Connected is posted, so observers reacting to Connected
                // already see isAttached true.
                BleViewModel.transport = DeviceInfo2(
                    4,
                    bleDevice.h(),
                    bleDevice.mac,
                    bleDevice.i(),
                    false
                )
                BleViewModel.responseLive.value = BleState.Connected
                // Registers this object as SplitManager's ServiceCallback, the interface that
                // onOperation implements.
                SplitManager.setCallback(BleViewModel)
                //init characters
                val infos = ArrayList<ServiceItem>()
                for (service in services) {
                    service.type
                    val characterList = ArrayList<CharacteristicItem>()
                    val characteristics: MutableList<BluetoothGattCharacteristic>? =
                        service.characteristics
                    if (characteristics != null) {
                        for (character in characteristics) {
                            val descriptorList = ArrayList<DescriptorItem>()
                            // Each descriptor entry carries its owning service UUID and the
                            // platform descriptor object.
                            for (descriptor in character.descriptors) {
                                descriptorList.add(
                                    DescriptorItem(
                                        service.uuid.toString(),
                                        descriptor.uuid.toString(),
                                        descriptor
                                    )
                                )
                            }
                            characterList.add(
                                CharacteristicItem(
                                    deviceInfo.mac,
                                    service,
                                    character.uuid.toString(),
                                    character.properties,
                                    "",
                                    character,
                                    descriptorList
                                )
                            )
                        }
                    }
                    infos.add(
                        ServiceItem(
                            deviceInfo.mac,
                            service.uuid.toString(),
                            characterList
                        )
                    )
                }
                // The tree is posted before recovery starts, so the UI can show services while
                // stored subscriptions are being restored.
                BleViewModel.deviceLiveData.value = infos
                // 在设备存在连接记录的情况下恢复数据
                BleViewModel.recoverServer(deviceInfo.mac, ArrayList(infos))
            }
            // Cleared on both branches, including the empty-services failure, where c has already
            // cleared it.
            BleViewModel.reading = false
        }

        override fun e(
            isActiveDisConnect: Boolean,
            bleDevice: z2.b_2,
            gatt: BluetoothGatt,
            status: Int
        ) {
            Log.d(BleViewModel::class.simpleName, "onDisConnected status = $status")
            // Every disconnect resets state, whatever isActiveDisConnect says. manualDisconnect
            // keeps its value for observers.
            BleViewModel.resetState()
        }

        override fun f() {
            BleViewModel.responseLive.value = BleState.Connecting
            Log.d(BleViewModel::class.simpleName, "onStartConnect")
        }

    }

    //scan result
    class ScanCallback : y2.j_2() {
        /**
         * Parses the raw advertisement as length-type-value records, where each length byte counts
         * the type byte plus the data bytes.
         */
        override fun a(bleDevice: z2.b_2) {
            BleViewModel.responseLive.value = BleState.DeviceFound
            val info = ArrayList<AdvRecord>()
            var version: String = ""
            val scanRecord: ByteArray? = bleDevice.j()
            scanRecord?.apply {
                // The first row is a column header for display.
                info.add(AdvRecord("LEN", "TYPE", "VALUE"))
                var currentPosition = 0
                while (currentPosition < size) {
                    val length: Int = this[currentPosition].toInt()
                    // Stops on a zero or negative length, or when a record would reach the end of
                    // the array. For example, with size 10 at position 8, a length of 2 gives 10
                    // >= 10, so parsing stops.
                    if (length <= 0 || currentPosition + length >= size) {
                        break
                    }
                    val type = this[currentPosition + 1]
                    val realLength: Int = length - 1
                    val byteData = ByteArray(realLength)
                    System.arraycopy(this, currentPosition + 2, byteData, 0, realLength)
                    info.add(
                        AdvRecord(
                            length.toString(),
                            "0x" + c3.c_2.a(type),
                            "0x" + c3.c_2.e(byteData, false)
                        )
                    )
                    // Skips the length byte plus length bytes. For example, record 02 01 06 at
                    // position 0 moves to position 3.
                    currentPosition += length + 1
                }

                // version becomes the hex of every byte that well-formed records consumed. For
                // example, 02 01 06 followed by zero padding gives currentPosition 3, so three
                // bytes.
                if (currentPosition > 0) {
                    val manufactureData = ByteArray(currentPosition)
                    System.arraycopy(this, 0, manufactureData, 0, currentPosition)
                    version = "0x" + c3.c_2.e(manufactureData, false)
                }
            }
            val advByType = AdvertisementInfo(
                version,
                info,
                bleDevice.i(),
                bleDevice.m()
            )

            // Each found device is posted as its own bufferLive value, carrying the one
            // advertisement summary built above.
            BleViewModel.bufferLive.value = DeviceInfo2(
                4,
                bleDevice.h(),
                bleDevice.mac,
                bleDevice.i(),
                false,
                arrayListOf(advByType)
            )
        }

        override fun b(success: Boolean) {}

        /**
         * The scan end clears the connected flag, the same flag that onRequestPermissions and
         * startDelayBody set to true.
         */
        override fun d(scanResultList: List<z2.b_2>) {
            BleViewModel.setConnected(false)
            BleViewModel.responseLive.value = BleState.ScanFinished
            Log.d(BleViewModel::class.simpleName, "onScanFinished")
        }
    }

    /**
     * Write callback
     */
    class WriteRawCallback : y2.l_2() {
        override fun e(exception: a3.a_2) {
            // Switches to Main because writeFailureAction touches LiveData, the writing flag and
            // the queue.
            BleViewModel.viewModelScope.launch(Dispatchers.Main) {
                BleViewModel.writeFailureAction(exception)
            }
        }

        override fun f(current: Int, total: Int, justWrite: ByteArray) {
            BleViewModel.viewModelScope.launch(Dispatchers.Main) {
                BleViewModel.writeSuccessAction(current, total, justWrite)
            }
        }
    }

    /**
     * Read callback
     */
    class ReadCallback : y2.g_2() {
        override fun e(exception: a3.a_2) {
            // Switches to Main because the read actions set LiveData.
            BleViewModel.viewModelScope.launch(Dispatchers.Main) {
                BleViewModel.readFailureAction(exception)
            }
        }

        override fun f(data: ByteArray) {
            BleViewModel.viewModelScope.launch(Dispatchers.Main) {
                BleViewModel.readSuccessAction(data)
            }
        }
    }

    //send queue
    @Synchronized
    private fun processWriteQueue() {
        // This guard keeps exactly one queued write in flight. The write callbacks clear the flag
        // and call back in.
        if (writing) {
            return
        }

        if (notConnectedOrNotReady()) {
            resetState()
            return
        }

        // Without a known write target the queue is emptied, so the isNotEmpty branch below is
        // skipped.
        if (name.isEmpty() || address.isEmpty()) {
            writeQueue.clear()
        }

        if (writeQueue.isNotEmpty()) {
            // The item is removed before sending, and a failure does not put it back.
            val item = writeQueue.removeAt(0)
            transport?.let { _transport ->
                Log.d(BleViewModel::class.simpleName, "write ${item.second.contentToString()}")
                writing = true
                // The request id and payload length are recorded before sending.
                // writeFailureAction uses writeByteLength to count the failed bytes.
                connectionLive.value?.let { edb_item ->
                    edb_item.requestId = item.first
                    edb_item.writeByteLength = item.second.size
                    edb_item.completed = false
                }
                x2.a_2.k()
                    .Q(
                        x2.a_2.k().d(_transport.mac),
                        this.address,
                        this.name,
                        item.second,
                        writeCallback
                    )
            }
            // With no transport the removed item and the rest of the queue are dropped, and
            // writing stays false.
            if (transport == null) {
                writeQueue.clear()
            }
        }
    }

    private fun writeFailureAction(exception: a3.a_2) {
        // A failure counts the whole payload as failed, marks the request completed, frees the
        // queue and moves on to the next item.
        Log.d(BleViewModel::class.simpleName, "onWriteFailure: ${exception.a()}")
        connectionLive.value?.let { edb_item ->
            edb_item.callbackOperation = true
            edb_item.success = false
            edb_item.failurePackage = edb_item.failurePackage + 1
            edb_item.failureByteLength = edb_item.failureByteLength + edb_item.writeByteLength
            edb_item.completed = true
            connectionLive.value = edb_item
        }
        writing = false
        processWriteQueue()
    }

    private fun writeSuccessAction(current: Int, total: Int, justWrite: ByteArray) {
        Log.d(BleViewModel::class.simpleName, "onWriteSuccess: current = $current total = $total justWrite Size = ${justWrite.size}")
        // Each success counts one packet. Only current == total completes the request. For
        // example, with total 3, calls for current 1 and 2 keep writing true, and the third frees
        // the queue.
        connectionLive.value?.let { edb_item ->
            edb_item.callbackOperation = true
            edb_item.success = true
            edb_item.successPackage = edb_item.successPackage + 1
            edb_item.successByteLength = edb_item.successByteLength + justWrite.size
            edb_item.completed = current == total
            connectionLive.value = edb_item
            if (edb_item.completed) {
                writing = false
                processWriteQueue()
            }
        }
    }

    private fun readFailureAction(exception: a3.a_2) {
        // Setting packetLive to its own value re-notifies observers of the item changed in place.
        responseLive.value = BleState.ReadFailed
        packetLive.value?.let {
            it.callByAction = true
            it.success = false
        }
        packetLive.value = packetLive.value
        Log.d(BleViewModel::class.simpleName, "onReadFailure ${exception.a()}")
    }

    private fun readSuccessAction(data: ByteArray) {
        // Same re-notify pattern as the failure case. The data is also logged decoded as UTF-8.
        responseLive.value = BleState.ReadSucceeded
        packetLive.value?.let { pySourceItem->
            pySourceItem.data = data
            pySourceItem.callByAction = true
            pySourceItem.success = true
        }
        packetLive.value = packetLive.value
        Log.d(BleViewModel::class.simpleName, "onReadSuccess")
        Log.d(BleViewModel::class.simpleName, String(data, Charsets.UTF_8))
    }

    /*"********************* LifeCycle *********************"*/
    public override fun onCleared() {
        // Public so that disconnect can call it. Cancelling pendingRequest stops a scan start that
        // is still waiting.
        super.onCleared()
        //释放资源
        pendingRequest?.let {
            it.cancel()
        }
        bindActivity(null)
        x2.a_2.k().e()
        deviceLiveData.value = null
        chunkLive.value = null
        dataLive.value = null
        packetLive.value = null
        transport = null
        name = ""
        address = ""
        // Clearing the scanning flag lets startScan run again. Nothing else shown clears it.
        setScanning(false)
        notifyMap.clear()
        indicateMap.clear()
    }

    /*"********************* Controls *********************"*/
    override fun startScan() {
        // The flag is set before the configuration calls, so a second call while scanning returns
        // at once.
        if (isScanning()) {
            return
        }
        setScanning(true)
        x2.a_2.k().u(EDebuggerApplication.instance)
        val scanRuleConfig = b3.b_2.a_2()
            .c(12000L)
            .b()
        x2.a_2.k().v(scanRuleConfig)
        x2.a_2.k().g(false)
            .K(3, 1000L)
            .L(20)
            .G(3000L)
            .J(5000)
    }

    /**
     * Waits out the rest of a 2 s gap since the last scan start. For example, a start 500 ms after
     * the previous one waits 1500 ms.
     */
    private suspend fun startDelayBody() {
        // 距上次开始扫描不足 2 秒时等待补足
        val delayTime = System.currentTimeMillis() - startTime
        if (delayTime < 1000L * 2) delay(1000L * 2 - delayTime)
        // Switches to Main for LiveData, then stamps startTime when the scan is issued, not when
        // the wait began.
        withContext(Dispatchers.Main) {
            setConnected(true)
            responseLive.value = BleState.Scanning
            x2.a_2.k().F(scanCallback)
            startTime = System.currentTimeMillis()
        }
    }


    /**
     * Input is checked on the calling thread, and the body runs on IO because it may wait.
     */
    fun startIndicate(serviceUUID: String, characterUUID: String) {
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        if (serviceUUID.isEmpty() || characterUUID.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            startIndicateBody(serviceUUID, characterUUID)
        }
    }

    /**
     * Same pattern as startIndicate. The body's polling wait must stay off the main thread.
     */
    fun startNotify(serviceUUID: String, characterUUID: String) {
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        if (serviceUUID.isEmpty() || characterUUID.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            startNotifyBody(serviceUUID, characterUUID)
        }
    }

    fun stopIndicate(serviceUUID: String, characterUUID: String) {
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        if (serviceUUID.isEmpty() || characterUUID.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            stopIndicateBody(serviceUUID, characterUUID)
        }
    }

    fun stopNotify(serviceUUID: String, characterUUID: String) {
        if (notConnectedOrNotReady()) {
            resetState()
            return
        }
        if (serviceUUID.isEmpty() || characterUUID.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            stopNotifyBody(serviceUUID, characterUUID)
        }
    }

    /**
     * Padding applies only when elapsed is 1 to 49 ms. For example, a start 20 ms after a stop
     * waits 30 ms, and a start after another start sees a huge elapsed time because it was reset
     * to 0.
     */
    private suspend fun startNotifyBody(serviceUUID: String, characterUUID: String) {
        // 与上一次操作间隔不足 50ms 时补足间隔
        val elapsed = System.currentTimeMillis() - lastOperationTime
        if (elapsed >= 1L && elapsed < 50L) {
            delay(50 - elapsed)
        }
        // 等待前一个操作完成
        while (!ready) {
            delay(5L)
        }
        ready = false
        // e forwards data through SplitManager with isNotify true. f and g switch to Main to run
        // notifyFailure or notifySuccess, which record the result and release ready.
        val callback = object : y2.f_2() {
            override fun e(data: ByteArray) {
                SplitManager.postOperation(characterUUID, serviceUUID, true, data)
            }

            override fun f(exception: a3.a_2) {
                viewModelScope.launch(Dispatchers.Main) {
                    notifyFailure(serviceUUID, characterUUID)
                }
            }

            override fun g() {
                viewModelScope.launch(Dispatchers.Main) {
                    notifySuccess(serviceUUID, characterUUID)
                }
            }

        }
        withContext(Dispatchers.Main) {
            // With no transport no call is made and no callback will fire, so the flag is released
            // here.
            if (transport == null) ready = true
            transport?.let {
                x2.a_2.k().y(x2.a_2.k().d(it.mac), serviceUUID, characterUUID, callback)
            }
        }
        // A reset to 0 makes the next start skip the 50 ms padding. Only a stop stamps a real
        // time.
        lastOperationTime = 0L
    }

    /**
     * Mirrors startNotifyBody, except that data goes to SplitManager with isNotify false and the
     * results update indicateMap.
     */
    private suspend fun startIndicateBody(serviceUUID: String, characterUUID: String) {
        // 与上一次操作间隔不足 50ms 时补足间隔
        val elapsed = System.currentTimeMillis() - lastOperationTime
        if (elapsed >= 1L && elapsed < 50L) {
            delay(50 - elapsed)
        }
        // 等待前一个操作完成
        while (!ready) {
            delay(5L)
        }
        ready = false
        val callback = object : y2.d_2() {
            override fun e(data: ByteArray) {
                SplitManager.postOperation(characterUUID, serviceUUID, false, data)
            }

            override fun f(exception: a3.a_2) {
                viewModelScope.launch(Dispatchers.Main) {
                    indicateFailure(serviceUUID, characterUUID)
                }
            }

            override fun g() {
                viewModelScope.launch(Dispatchers.Main) {
                    indicateSuccess(serviceUUID, characterUUID) }
            }

        }
        withContext(Dispatchers.Main) {
            if (transport == null) ready = true
            transport?.let {
                x2.a_2.k().s(
                    x2.a_2.k().d(it.mac),
                    serviceUUID,
                    characterUUID,
                    callback
                )
            }
        }
        lastOperationTime = 0L
    }

    /**
     * Uses launch, not withContext, so this returns at once. ready is released at the end of the
     * Main block, after the map and detailLive are updated.
     */
    private suspend fun stopNotifyBody(
        serviceUUID: String,
        characterUUID: String
    ) {
        // 等待前一个操作完成
        while (!ready) {
            delay(5L)
        }
        ready = false
        viewModelScope.launch(Dispatchers.Main) {
            lastOperationTime = System.currentTimeMillis()
            transport?.let {
                val result = x2.a_2.k().O(
                    x2.a_2.k().d(it.mac),
                    serviceUUID,
                    characterUUID
                )
                // The notification is dropped from notifyMap only when the call returns true. On
                // false the entry stays.
                if (result) {
                    notifyMap.remove(characterUUID)
                }
                // setEnabled(true) tags a notify result and false an indicate result, matching the
                // success and failure handlers. setWrite carries the call's result.
                detailLive.value?.let { emb_item ->
                    emb_item.setEnabled(true)
                    emb_item.setServiceUuid(serviceUUID)
                    emb_item.setOperateUuid(characterUUID)
                    emb_item.setWrite(result)
                    detailLive.value = emb_item
                }
            }
            // Stamped after the call, so a start issued within 50 ms of this stop is padded.
            lastOperationTime = System.currentTimeMillis()
            ready = true
        }
    }

    /**
     * Mirrors stopNotifyBody for indications, with the result going to indicateMap and
     * setEnabled(false).
     */
    private suspend fun stopIndicateBody(
        serviceUUID: String,
        characterUUID: String
    ) {
        // 等待前一个操作完成
        while (!ready) {
            delay(5L)
        }
        ready = false
        viewModelScope.launch(Dispatchers.Main) {
            lastOperationTime = System.currentTimeMillis()
            transport?.let {
                val result = x2.a_2.k().M(
                    x2.a_2.k().d(it.mac),
                    serviceUUID,
                    characterUUID
                )
                if (result) {
                    indicateMap.remove(characterUUID)
                }
                detailLive.value?.let { emb_item ->
                    emb_item.setEnabled(false)
                    emb_item.setServiceUuid(serviceUUID)
                    emb_item.setOperateUuid(characterUUID)
                    emb_item.setWrite(result)
                    detailLive.value = emb_item
                }
            }
            lastOperationTime = System.currentTimeMillis()
            ready = true
        }
    }

    /**
     * Indicate and notify handlers run on Main. Each updates its map, posts infoLive with enabled
     * false for indicate or true for notify, and releases ready last.
     */
    private fun indicateFailure(serviceUUID: String, characterUUID: String) {
        indicateMap.remove(characterUUID)
        infoLive.value?.let { emb_item ->
            emb_item.setEnabled(false)
            emb_item.setServiceUuid(serviceUUID)
            emb_item.setOperateUuid(characterUUID)
            emb_item.setWrite(false)
            infoLive.value = emb_item
        }
        ready = true
    }

    private fun indicateSuccess(serviceUUID: String, characterUUID: String) {
        indicateMap[characterUUID] = serviceUUID
        infoLive.value?.let { emb_item ->
            emb_item.setEnabled(false)
            emb_item.setServiceUuid(serviceUUID)
            emb_item.setOperateUuid(characterUUID)
            emb_item.setWrite(true)
            infoLive.value = emb_item
        }
        ready = true
    }

    private fun notifyFailure(serviceUUID: String, characterUUID: String) {
        notifyMap.remove(characterUUID)
        infoLive.value?.let { emb_item ->
            emb_item.setEnabled(true)
            emb_item.setServiceUuid(serviceUUID)
            emb_item.setOperateUuid(characterUUID)
            emb_item.setWrite(false)
            infoLive.value = emb_item
        }
        ready = true
    }

    private fun notifySuccess(serviceUUID: String, characterUUID: String) {
        // Recording on success is what makes isNotifyEnabled true for this characteristic.
        notifyMap[characterUUID] = serviceUUID
        infoLive.value?.let { emb_item ->
            emb_item.setEnabled(true)
            emb_item.setServiceUuid(serviceUUID)
            emb_item.setOperateUuid(characterUUID)
            emb_item.setWrite(true)
            infoLive.value = emb_item
        }
        ready = true
    }

    /**
     * Loads the stored subscription list for mac, or falls back to default UUIDs. It matches that
     * list against the live service tree to fill notifyMap, indicateMap and the address/name write
     * pair, then re-enables each subscription in turn.
     */
    private suspend fun recoverServerBody(
        h_u_s_u: HistoryUsedServiceDao,
        mac: String,
        infos: ArrayList<ServiceItem>
    ) {
        val h_u_s_: HistoryUsedService? = h_u_s_u.query(mac)
        val notifies = ArrayList<HistoryServiceItem>()
        if (h_u_s_ != null) {
            // A missing or empty JSON string skips parsing. A parse exception is printed and
            // leaves notifies empty, which leads to the default fallback.
            if (h_u_s_.servicesJson != null && h_u_s_.servicesJson!!.isNotEmpty()) {
                try {
                    h_u_s_.servicesJson?.let { servicesJson ->
                        val response: ArrayList<HistoryServiceItem> =
                            JsonUtils.fromJson(
                                servicesJson,
                                object : TypeToken<ArrayList<HistoryServiceItem>>() {}.type
                            )
                        if (response.isNotEmpty()) {
                            notifies.addAll(response)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //无历史记录时，按默认特征添加
        if (notifies.isEmpty()) {
            // With smart config's auto select on, its stored UUIDs stand in for ffe2 and ffe1.
            val auto = AppPrefs.getBoolean("auto_uuid_select", false)
            // The fallback only ever adds NOTIFY and WRITE entries, never INDICATE.
            val notifyUuid = if (auto) AppPrefs.getString("uuid_notify", "0000fff1-0000-1000-8000-00805f9b34fb") else "0000ffe2-0000-1000-8000-00805f9b34fb"
            val writeUuid = if (auto) AppPrefs.getString("uuid_write", "0000fff2-0000-1000-8000-00805f9b34fb") else "0000ffe1-0000-1000-8000-00805f9b34fb"
            for (itemService in infos) {
                val itemCharacters = itemService.list
                if (itemCharacters != null) {
                    for (itemCharacter in itemCharacters) {
                        if (itemCharacter.uuid == notifyUuid) {
                            notifies.add(
                                HistoryServiceItem(
                                    itemService.uuid,
                                    itemCharacter.uuid,
                                    BluetoothGattCharacteristic.PROPERTY_NOTIFY
                                )
                            )
                        }
                        if (itemCharacter.uuid == writeUuid) {
                            notifies.add(
                                HistoryServiceItem(
                                    itemService.uuid,
                                    itemCharacter.uuid,
                                    BluetoothGattCharacteristic.PROPERTY_WRITE
                                )
                            )
                        }
                    }
                }
            }
        }
        if (notifies.isEmpty()) {
            return
        }
        // Runs on Main because the maps, address and name are also changed by Main-thread
        // callbacks.
        withContext(Dispatchers.Main) {
            for (itemOfHistory in notifies) {
                for (itemService in infos) {
                    val itemCharacters = itemService.list
                    if (itemCharacters != null) {
                        for (itemCharacter in itemCharacters) {
                            // A match needs both the service UUID and the characteristic UUID.
                            // containsKey keeps an entry already in the map from being added
                            // twice.
                            if (itemOfHistory.serviceUuid == itemCharacter.service.uuid.toString()) {
                                if (itemOfHistory.characteristicUuid == itemCharacter.uuid
                                    && !notifyMap.containsKey(itemOfHistory.characteristicUuid)
                                    && itemOfHistory.useType == BluetoothGattCharacteristic.PROPERTY_NOTIFY
                                    && itemCharacter.isNotifiable()
                                ) {
                                    // The entry goes in before the device confirms anything, so
                                    // isNotifyEnabled is true until notifySuccess or notifyFailure
                                    // settles it.
                                    notifyMap[itemCharacter.uuid] = itemService.uuid
                                }
                                if (itemOfHistory.characteristicUuid == itemCharacter.uuid
                                    && !indicateMap.containsKey(itemOfHistory.characteristicUuid)
                                    && itemOfHistory.useType == BluetoothGattCharacteristic.PROPERTY_INDICATE
                                    && itemCharacter.isIndicatable()
                                ) {
                                    indicateMap[itemCharacter.uuid] = itemService.uuid
                                }

                                if (itemOfHistory.characteristicUuid == itemCharacter.uuid
                                    && itemOfHistory.useType == BluetoothGattCharacteristic.PROPERTY_WRITE
                                    && itemCharacter.isWritable()
                                ) {
                                    // When several WRITE entries match, the last one processed
                                    // sets the write pair.
                                    address = itemService.uuid
                                    name = itemOfHistory.characteristicUuid
                                }

                            }
                        }
                    }
                }
            }
        }
        // 逐个重新开启已记录的通知
        val notifyCopy = HashMap<String, String>()
        // Iterating a snapshot means that success and failure handlers changing notifyMap on Main
        // do not alter the map being walked.
        for (entry in notifyMap.entries) {
            notifyCopy[entry.key] = entry.value
        }
        for (entry in notifyCopy.entries) {
            // A 100 ms gap before each start. Each startNotify body also waits for ready, so
            // subscriptions go out one at a time.
            delay(100L)
            withContext(Dispatchers.Main) {
                startNotify(entry.value, entry.key)
            }
        }
        // 逐个重新开启已记录的指示
        val indicateCopy = HashMap<String, String>()
        // Same snapshot for indications, which start only after every notify start has been
        // issued.
        for (entry in indicateMap.entries) {
            indicateCopy[entry.key] = entry.value
        }
        for (entry in indicateCopy.entries) {
            delay(100L)
            withContext(Dispatchers.Main) {
                startIndicate(entry.value, entry.key)
            }
        }
        // The recovery event is posted only when a write pair was found. It carries the write
        // characteristic UUID stored in name.
        if (address.isNotEmpty() && name.isNotEmpty()) {
            delay(100L)
            withContext(Dispatchers.Main) {
                LiveEventBus.get(ServiceRecoveredEvent::class.java)
                    .post(ServiceRecoveredEvent(true, name))
            }
        }
    }

}
