/*
 * Describes one named field of a data layout: its type, one of the constants below, and its start
 * and end indexes, which default to -1.
 */
package com.e.debugger.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataInfo(
    var id: String = "",
    val type: Int,
    var name: String = "",
    var startIndex: Int = -1,
    var endIndex: Int = -1
) :
    Serializable {

    /**
     * Only the name is returned, so displays that use toString show just the name.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        private const val serialVersionUID = 3833757505816469641L

        const val BYTE = 1
        const val SHORT = 2
        const val INT = 3
        const val FLOAT = 4
    }
}
