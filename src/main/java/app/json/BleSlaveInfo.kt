/*
 * Serializable set of a name, three UUID strings, and a characteristic value with its encoding
 * type.
 */
package app.json

import java.io.Serializable

data class BleSlaveInfo(
    var name: String,
    var broadcastUUID: String,
    var serviceUUID: String,
    var characteristicUUID: String,
    var characteristicValue: String,
    var characteristicValueEncodeType: String
) : Serializable {

    companion object
}
