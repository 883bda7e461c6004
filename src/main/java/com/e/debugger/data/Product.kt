/*
 * Holds a product's name, string prices and numeric id; the selection flag, description and
 * untyped detail are mutable and default to false or empty.
 */
package com.e.debugger.data

import androidx.annotation.Keep

@Keep
data class Product(
    val productName: String,
    val originalPrice: String,
    val discountPrice: String,
    val productId: Int,
    var isSelected: Boolean = false,
    var description: String = "",
    var productDetail: Any = ""
)
