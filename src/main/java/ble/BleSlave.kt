/*
 * Runs the phone as a BLE peripheral. start opens a GATT server with one primary service holding a
 * read/write/notify characteristic, then advertises a connectable service UUID under the given
 * name. Server callbacks may arrive off the main thread, so connection changes and incoming writes
 * are reposted to the main looper before reaching the registered SlaveCallback. Only the first
 * connected central is tracked in connectedDevice, and notifyCharacteristic pushes bytes to it
 * using the UUIDs recorded at start. stop cancels that connection, stops advertising and closes
 * the server, and a later start builds everything again.
 */
package ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import codec.HexUtils
import com.app.debugger.EDebuggerApplication
import com.e.debugger.data.removeSpaces
import dialog.BleSlaveDialog
import app.json.BleSlaveInfo
import listener.ItemSelectListener
import java.util.UUID

object BleSlave {
    /**
     * Null until start runs; stop clears only the server, characteristic and connected device, and
     * keeps the manager, adapter and advertiser.
     */
    private var manager: BluetoothManager? = null
    private var adapter: BluetoothAdapter? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var advertiseSettings: AdvertiseSettings? = null
    private var advertiseData: AdvertiseData? = null
    private var advertiser: BluetoothLeAdvertiser? = null
    private var gattServer: BluetoothGattServer? = null
    /**
     * Set only for the first central that connects and cleared when that same address disconnects,
     * so while it is set, later centrals are not tracked.
     */
    var connectedDevice: BluetoothDevice? = null
    /**
     * In the shown code, onConnected, onDisconnected and onRequest are called here, always from
     * the main looper.
     */
    var callback: SlaveCallback? = null
    /**
     * Default UUIDs in the 16-bit Bluetooth base form that callers can pass to start.
     */
    val broadcastServiceUuid = UUID.fromString("0000ffee-0000-1000-8000-00805f9b34fb")
    val serviceUuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    val characteristicUuid = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
    /**
     * Replaced on each start and read by notifyCharacteristic to find the characteristic to
     * notify; the defaults apply until start is called.
     */
    private var activeServiceUuid = serviceUuid
    private var activeCharacteristicUuid = characteristicUuid
    private val mainHandler = Handler(Looper.getMainLooper())

    interface SlaveCallback {
        fun onLog(message: String)
        fun onData(data: ByteArray)
        fun onConnected()
        fun onRequest(request: ByteArray)  // 指令回调
        fun onDisconnected()
        fun onWriteSuccess(bytes: ByteArray?)
        fun onWriteFailure(reason: String?)
    }

    /**
     * The GATT server is set up before advertising begins, so a central that connects at once
     * finds the service. The advertised broadcastService may differ from characteristicService,
     * which is the service actually hosted. A timeout of 0 keeps advertising until stop.
     */
    @SuppressLint("MissingPermission")
    fun start(
        slaveName: String, broadcastService: UUID, characteristicService: UUID, characteristicUUID: UUID
    ) {
        // Resets the settings that read requests answer from, so values from an earlier session do
        // not carry over.
        queue = BleSlaveDialog.buildDefaultConfig()
        activeServiceUuid = characteristicService
        activeCharacteristicUuid = characteristicUUID
        manager =
            EDebuggerApplication.instance.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // Throws if the system returned no BluetoothManager.
        adapter = manager!!.adapter
        setupGattServer(characteristicService, characteristicUUID)
        advertiseSettings =
            AdvertiseSettings.Builder().setConnectable(true).setTimeout(0).setTxPowerLevel(
                AdvertiseSettings.ADVERTISE_TX_POWER_HIGH
            ).setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY).build()

        advertiseData = AdvertiseData.Builder().setIncludeDeviceName(true)
            .setIncludeTxPowerLevel(true).addServiceUuid(ParcelUuid(broadcastService)).build()
        // Renames the local adapter itself, and because the advertise data includes the device
        // name, centrals see slaveName.
        adapter?.setName(slaveName)
        advertiser = adapter?.bluetoothLeAdvertiser
        // advertiseCallback has no overrides, so advertising start failures are not reported.
        advertiser?.startAdvertising(
            advertiseSettings, advertiseData, null, advertiseCallback
        )
    }

    /**
     * Read-request settings; only start replaces them.
     */
    var queue: BleSlaveInfo = BleSlaveDialog.buildDefaultConfig()
        private set
    private val gattServerCallback: BluetoothGattServerCallback = object : BluetoothGattServerCallback() {
        @SuppressLint("MissingPermission")
        override fun onServiceAdded(status: Int, service: BluetoothGattService) {
            super.onServiceAdded(status, service)
            Log.d("BLESlave", "服务已添加")
        }

        @SuppressLint("MissingPermission")
        override fun onNotificationSent(device: BluetoothDevice, status: Int) {
            Log.d("BLESlave", "onNotificationSent")
            super.onNotificationSent(device, status)
        }

        @SuppressLint("MissingPermission")
        override fun onDescriptorWriteRequest(
            device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor,
            preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray
        ) {
            Log.d("BLESlave", "onDescriptorWriteRequest")
            // Answers every descriptor write with status 0 and echoes the value without storing
            // it; notifyCharacteristic does not consult any subscription state.
            gattServer?.sendResponse(device, requestId, 0, offset, value)
        }

        @SuppressLint("MissingPermission")
        override fun onDescriptorReadRequest(
            device: BluetoothDevice, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor
        ) {
            Log.d("BLESlave", "onDescriptorReadRequest")
            // Descriptor reads get success with no value.
            gattServer?.sendResponse(device, requestId, 0, offset, null)
        }

        @SuppressLint("MissingPermission")
        override fun onCharacteristicWriteRequest(
            device: BluetoothDevice,
            requestId: Int,
            characteristic: BluetoothGattCharacteristic,
            preparedWrite: Boolean,
            responseNeeded: Boolean,
            offset: Int,
            requestBytes: ByteArray
        ) {
            Log.d("BLESlave", "onCharacteristicWriteRequest")
            // Acknowledges with GATT_SUCCESS and the characteristic's current value, not the bytes
            // just written. The written bytes are never stored on the characteristic. Each write,
            // including every prepared-write chunk, is forwarded on its own.
            gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.value)

            // Only the raw bytes are handed on; the device, offset and prepared-write flag are
            // dropped.
            mainHandler.post { handleRequest(requestBytes) }
        }

        @SuppressLint("MissingPermission")
        override fun onCharacteristicReadRequest(
            device: BluetoothDevice, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic
        ) {
            Log.d("BLESlave", "onCharacteristicReadRequest")
            // Answers with the value from the dialog settings captured at the last start, starting
            // at the requested offset. Spaces are stripped before HexUtils.toHex, so "01 02" is
            // passed as "0102".
            val fullValue = HexUtils.hexStringToBytes(
                queue.characteristicValue.removeSpaces()
            )
            // Example: characteristicValue "01 02 03" with offset 1 becomes bytes 01 02 03, and
            // drop(1) sends 02 03. An offset past the end sends an empty array.
            gattServer?.sendResponse(
                device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                fullValue.drop(offset).toByteArray()
            )
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
        }

        @SuppressLint("MissingPermission")
        override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
            Log.d("BLESlave", "onExecuteWrite")
            super.onExecuteWrite(device, requestId, execute)
        }

        @SuppressLint("MissingPermission")
        override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
            Log.d("BLESlave", "onMtuChanged")
            super.onMtuChanged(device, mtu)
        }

        // 从机设备连接与断开
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            super.onConnectionStateChange(device, status, newState)
            Log.d("BLESlave", "设备状态 newState = $newState ${device.address}")
            // Posting to the main looper keeps every change to connectedDevice on one thread, the
            // same one that invokes the callbacks.
            mainHandler.post { handleConnectionState(newState, device) }
        }

        @SuppressLint("MissingPermission")
        private fun handleConnectionState(newState: Int, device: BluetoothDevice) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Only one central is tracked. A second connection while one is held is ignored,
                // and connect(device, false) is called only for the one that becomes tracked.
                if (connectedDevice == null) {
                    gattServer?.connect(device, false)
                    connectedDevice = device
                    callback?.onConnected()
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect from an untracked central leaves connectedDevice and the callback
                // untouched.
                if (device.address == connectedDevice?.address) {
                    connectedDevice = null
                    callback?.onDisconnected()
                }
            }
        }

        private fun handleRequest(requestBytes: ByteArray) {
            callback?.onRequest(requestBytes)
        }
    }

    /**
     * Runs on the main looper through notifyCharacteristic; a null listener makes it a no-op.
     */
    private fun invokeCallback(
        chart: ItemSelectListener?, result: Boolean, byteArray: ByteArray
    ) {
        chart?.invoke(result, byteArray)
    }

    /**
     * stop passes this same instance to stopAdvertising, which matches it against the one given to
     * startAdvertising.
     */
    private var advertiseCallback: AdvertiseCallback = object : AdvertiseCallback() {
    }

    /**
     * Each call opens a new server and replaces gattServer. The service is registered
     * asynchronously, and onServiceAdded logs when it is added. The characteristic carries a
     * client configuration descriptor that is write-only.
     */
    @SuppressLint("MissingPermission")
    fun setupGattServer(serviceId: UUID, characteristicId: UUID) {
        gattServer =
            manager?.openGattServer(EDebuggerApplication.instance, gattServerCallback)
        // 服务的 UUID
        val service =
            BluetoothGattService(serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY)

        // 客户端配置描述符
        val clientConfig = BluetoothGattDescriptor(
            UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"),
            //Client Characteristic Configuration
            BluetoothGattDescriptor.PERMISSION_WRITE
        )

        characteristic = BluetoothGattCharacteristic(
            characteristicId,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
        ).apply { addDescriptor(clientConfig) }
        characteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE

        service.addCharacteristic(characteristic)
        gattServer?.addService(service)
    }

    /**
     * 向已连接的主机发送特征值通知
     */
    @SuppressLint("MissingPermission")
    fun notifyCharacteristic(message: ByteArray, charAt: ItemSelectListener?) {
        connectedDevice?.apply {
            gattServer?.let {
                val service =
                    it.getService(activeServiceUuid)
                service?.getCharacteristic(
                    activeCharacteristicUuid
                )?.let { char ->
                    char.value = message
                    gattServer?.notifyCharacteristicChanged(this, char, false)?.let { isSend ->
                        mainHandler.post { invokeCallback(charAt, isSend, message) }
                    }
                }
            }
        }
    }

    /**
     * The connection is cancelled before the server closes. Exceptions from close are swallowed.
     * Clearing the fields lets the next start open a fresh server.
     */
    @SuppressLint("MissingPermission")
    fun stop() {
        connectedDevice?.apply {
            gattServer?.cancelConnection(this)
        }
        advertiser?.stopAdvertising(advertiseCallback)
        try {
            gattServer?.close()

        } catch (e: Exception) {
        }
        gattServer = null
        characteristic = null
        connectedDevice = null
    }
}
