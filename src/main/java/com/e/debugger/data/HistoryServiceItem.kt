/*
 * Records a service UUID and characteristic UUID pair together with an integer use type.
 */
package com.e.debugger.data

import androidx.annotation.Keep

@Keep
data class HistoryServiceItem(
    val serviceUuid: String,
    val characteristicUuid: String,
    val useType: Int
)
