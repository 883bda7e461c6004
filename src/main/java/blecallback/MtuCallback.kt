package blecallback

import bleexception.BleException

/**
 * Result of an MTU request made through BleClient.
 */
abstract class MtuCallback {
    /**
     * currentMtu is the MTU in force after the request.
     */
    abstract fun onMtuChanged(currentMtu: Int)

    abstract fun onFailure(exception: BleException)
}
