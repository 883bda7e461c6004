package model

/**
 * Running totals of received data: whether anything arrived, how many packets and bytes, and the
 * size of the last packet.
 */
data class ReadStatus(
    var received: Boolean,
    var packageCount: Int,
    var byteCount: Int,
    var lastSize: Int
)
