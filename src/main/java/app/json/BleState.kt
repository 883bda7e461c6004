package app.json

/**
 * Each state is a singleton object, so states can be compared by identity.
 */
sealed class BleState {
    object ConnectFailed : BleState()
    object Connected : BleState()
    object Connecting : BleState()
    object DeviceFound : BleState()
    object Disconnected : BleState()
    object Disconnecting : BleState()
    object DiscoverFailed : BleState()
    object Discovered : BleState()
    object Discovering : BleState()
    object Idle : BleState()
    object ReadFailed : BleState()
    object ReadSucceeded : BleState()
    object ScanFailed : BleState()
    object ScanFinished : BleState()
    object ScanStopped : BleState()
    object Scanning : BleState()
}
