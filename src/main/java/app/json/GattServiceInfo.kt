/*
 * Wraps one GATT characteristic together with its service, property flags, value and descriptors.
 * The capability checks test bits of the flags mask, and the display name comes from an alias or
 * from a UUID lookup.
 */
package app.json

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import app.ble.gatt.BleUuidLookup
import com.e.debugger.utils.AliasHelper

class GattServiceInfo(
    val mac: String,
    val service: BluetoothGattService,
    val uuid: String,
    val flags: Int,
    var value: String,
    var characteristic: BluetoothGattCharacteristic,
    var descriptors: ArrayList<GattDescriptorInfo>

) {
    /**
     * Either write bit is enough: flags 0x04 (write without response) alone returns true. Flags
     * 0x12 (read plus notify) make isReadable and isNotifiable true but not this check.
     */
    fun isWritable() = (flags and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ||
        ((flags and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0)
    fun isReadable() = (flags and BluetoothGattCharacteristic.PROPERTY_READ) != 0
    fun isNotifiable() = (flags and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
    fun isIndicatable() = (flags and BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0

    /**
     * A non-empty alias takes precedence over the second element of the characteristic-name
     * lookup.
     */
    fun getDisplayName(): String {
        return if (AliasHelper.getAlias(uuid).isNotEmpty()) {
            AliasHelper.getAlias(uuid)
        } else {
            BleUuidLookup.getCharacteristicName(uuid).second
        }
    }

    fun getPropertyName(): String {
        return BleUuidLookup.describeProperties(flags).second
    }

    companion object
}
