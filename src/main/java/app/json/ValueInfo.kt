/*
 * Characteristic bytes keyed by service and characteristic UUID; success defaults to false.
 */
package app.json

data class ValueInfo(
    var serviceUUID: String,
    var characteristicUUID: String,
    var data: ByteArray,
    var callByAction: Boolean,
    var success: Boolean = false
)
