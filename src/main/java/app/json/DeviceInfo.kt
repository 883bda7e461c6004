/*
 * Describes a device by mac and uuid along with its service list, and names it by alias first.
 */
package app.json

import app.ble.gatt.BleUuidLookup
import com.e.debugger.utils.AliasHelper

class DeviceInfo(
    var mac: String,
    var uuid: String,
    val list: List<GattServiceInfo>?,
    var isAutoConnect: Boolean = true,
    var isBonded: Boolean = true,
    var rssi: Int = 0
) {

    /**
     * A non-empty alias for uuid wins; otherwise the second element of the service-name lookup is
     * returned.
     */
    fun getDisplayName(): String {
        return if (AliasHelper.getAlias(uuid).isNotEmpty()) {
            AliasHelper.getAlias(uuid)
        } else {
            BleUuidLookup.getServiceName(uuid).second
        }
    }
}
