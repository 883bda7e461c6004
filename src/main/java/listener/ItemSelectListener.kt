package listener

/**
 * Result of one send: whether it went out, and the bytes.
 */
typealias ItemSelectListener = (Boolean, ByteArray) -> Unit
