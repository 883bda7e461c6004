package app.ble.gatt

import kotlin.math.pow

/**
 * e.g. rssi -84: 10^(25 / 25) = 10 m; rssi -59 gives 1 m.
 */
object SignalMath {
    /** Signal strength at one metre, in dBm. */
    private const val RSSI_AT_ONE_METRE = -59
    /** Path-loss exponent: 2 in free space, more indoors. */
    private const val PATH_LOSS = 2.5

    /** Distance in metres from a received signal strength, by the log-distance path-loss model. */
    fun estimateDistance(rssi: Int): Double =
        10.0.pow((RSSI_AT_ONE_METRE - rssi) / (10 * PATH_LOSS))
}
