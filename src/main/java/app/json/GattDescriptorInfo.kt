/*
 * Wraps a Bluetooth GATT descriptor with its UUID strings and a mutable text value, and resolves a
 * readable descriptor name through BleUuidLookup.
 */
package app.json

import android.bluetooth.BluetoothGattDescriptor
import app.ble.gatt.BleUuidLookup

class GattDescriptorInfo(
    private val serviceUUID: String,
    private val uuid: String,
    private var descriptor: BluetoothGattDescriptor,
    private var value: String = "",
){
    fun getDescriptor(): BluetoothGattDescriptor {
        return descriptor
    }



    // Readable name looked up for the descriptor UUID
    fun getUuidName(): String {
        // Only the second element of the pair returned by the lookup is used as the name.
        return BleUuidLookup.getDescriptorName(uuid ).second
    }

    fun getUuid(): String {
        return uuid
    }

    /**
     * Starts as an empty string unless one is passed at construction, and only setValue changes it
     * afterwards.
     */
    fun getValue(): String {
        return value
    }

    fun setValue(value: String) {
        this.value = value
    }


}
