package ble

import android.bluetooth.BluetoothAdapter
import blecallback.MtuCallback
import bleexception.BleException

/**
 * The app's handle on the BLE manager (x2.a_2) under readable names: adapter state, device
 * handles, disconnect, write part size and MTU.
 */
class BleClient private constructor() {

    /**
     * reconnectDelay is the pause between connect attempts, in ms.
     */
    class Config(val reconnectDelay: Long)

    companion object {
        /**
         * One shared instance; getInstance() always returns it.
         */
        private val instance = BleClient()

        @JvmStatic
        fun getInstance(): BleClient = instance
    }

    /**
     * Fetched on each use rather than held.
     */
    private val manager: x2.a_2
        get() = x2.a_2.k()

    fun isBluetoothOn(): Boolean = manager.w()

    fun getAdapter(): BluetoothAdapter = manager.bluetoothAdapter

    fun getDevice(mac: String): z2.b_2 = manager.d(mac)

    fun disconnect(device: z2.b_2) {
        manager.f(device)
    }

    /**
     * A new Config on each call, holding the interval as it is now.
     */
    fun config(): Config = Config(manager.reconnectInterval)

    // Largest part a split write sends at once; MTU - 3 after an MTU change
    fun setSplitWriteNum(size: Int) {
        manager.L(size)
    }

    fun setWriteSize(size: Int) {
        manager.L(size)
    }

    fun requestMtu(device: z2.b_2, mtu: Int, callback: MtuCallback) {
        // Passes both the change and the failure on to the MtuCallback unchanged.
        manager.requestMtu(device, mtu, object : x2.a_2.MtuListener {
            override fun onMtuChanged(mtu: Int) {
                callback.onMtuChanged(mtu)
            }

            override fun onMtuFailure(exception: BleException) {
                callback.onFailure(exception)
            }
        })
    }
}
