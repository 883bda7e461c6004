/*
 * Holds one configurable command slot: its content and upContent with their encodings, an optional
 * appended line ending, and interval settings. The helpers choose an icon and label, and show
 * placeholders when the slot is empty.
 */
package com.e.debugger.data

import androidx.annotation.Keep
import com.app.debugger.R
import app.ble.gatt.ResourceHelper

@Keep
data class CustomerCommand(
    var index: Int,
    var name : String,
    var type: Int,
    var content: String?,
    var upContent: String?,
    var encodeType: String,
    var upEncodeType: String = EncodeType.HexType.type,
    var newLine: Boolean,
    var appendStr: String = "0A",
    var interval: Boolean,
    var intervalTime: Long,
    var isSelected: Boolean = false
) {
        /**
         * Null and empty strings both count as missing; one non-empty field is enough.
         */
        fun hasCommand() = (content?.isNotEmpty() == true) || (upContent?.isNotEmpty() == true)

        fun resId(): Int {
            return if (hasCommand()) {
                // Type 1 gets its own icon; every other type shares the other one.
                if (type == 1) R.drawable.r else R.drawable.k
            } else {
                R.drawable.c
            }
        }

        fun text(): String {
            return if (hasCommand()) name else ResourceHelper.getString(R.string.c)
        }
    }
