/*
 * Lists Bluetooth availability, scan, connection, discovery, read and ESN verification states as
 * singleton objects of one sealed class. Each state has exactly one instance, so states compare by
 * identity, and a when over BleState needs no else branch once every object is covered.
 */
package app.json

sealed class BleState {
    object Available : BleState()
    object ConnectFailed : BleState()
    object ConnectRequested : BleState()
    object Connected : BleState()
    object Connecting : BleState()
    object DeviceFound : BleState()
    object Disconnected : BleState()
    object DisconnectRequested : BleState()
    object Disconnecting : BleState()
    object DiscoverFailed : BleState()
    object Discovered : BleState()
    object Discovering : BleState()
    object EsnInvalid : BleState()
    object Idle : BleState()
    object NotifyReady : BleState()
    object ReadFailed : BleState()
    object ReadSucceeded : BleState()
    object Reconnecting : BleState()
    object ScanFailed : BleState()
    object ScanFinished : BleState()
    object ScanStopped : BleState()
    object Scanning : BleState()
    object Unavailable : BleState()
    object VerifyingEsn : BleState()
}
