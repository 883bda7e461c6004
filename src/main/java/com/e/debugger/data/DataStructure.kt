/*
 * Combines a split and length-check config with an ordered list of DataInfo fields, serializable
 * as one object.
 */
package com.e.debugger.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DataStructure : Serializable {
    var config = SplitCheckLengthConfig()
    var list = ArrayList<DataInfo>()

    companion object {
        private const val serialVersionUID = 9066871887291487972L
    }
}
