package model

/**
 * One block of received bytes with the service and characteristic (or endpoint) it came from. As a
 * data class with a ByteArray, equals compares data by reference.
 */
data class DataPacket(
    var serviceUUID: String,
    var characteristicUUID: String,
    var data: ByteArray
)
