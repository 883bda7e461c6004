package bleexception

/**
 * The BLE library's exception (a3.a_2) under its readable name.
 */
typealias BleException = a3.a_2
