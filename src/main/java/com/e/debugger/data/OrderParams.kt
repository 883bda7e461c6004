/*
 * Holds an order id and params string, both mutable, with read-only payment signing fields and an
 * untyped info value defaulting to empty.
 */
package com.e.debugger.data

import androidx.annotation.Keep

@Keep
data class OrderParams(
    var orderId: String,
    var orderParams: String,
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val info: Any = ""
)
