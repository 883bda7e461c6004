/*
 * Holds the shared state of an ad unit: a status that moves among the three companion constants, a
 * loaded flag, and a container, listener and model that only the constructor sets.
 */
package com.app.debugger

import android.widget.FrameLayout
import ads.RewardAdListener
import com.e.debugger.customerad.CustomerAdModel

abstract class BaseAdUnit {
    var status = 0

    var loaded = false

    var container: FrameLayout? = null
        private set

    var listener: RewardAdListener? = null
        private set

    var adModel: CustomerAdModel? = null
        private set

    constructor(container: FrameLayout?, listener: RewardAdListener?, adModel: CustomerAdModel?) {
        this.container = container
        this.listener = listener
        this.adModel = adModel
        this.status = STATUS_IDLE
    }

    open fun isReady(): Boolean {
        return status == STATUS_LOADED
    }

    /**
     * Drops the container and listener so later `listener?.` callbacks do nothing; adModel is
     * kept.
     */
    fun clear() {
        container = null
        listener = null
    }

    companion object {
        const val STATUS_IDLE: Int = 1
        const val STATUS_LOADING: Int = 2
        const val STATUS_LOADED: Int = 3
    }
}
