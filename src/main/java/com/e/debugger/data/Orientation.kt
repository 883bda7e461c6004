package com.e.debugger.data

/** The orientation a custom panel is stored with (CustomerUiData.orientation). */
object Orientation {
    /**
     * A panel's orientation field holds these numbers, so changing them changes how stored values
     * read.
     */
    fun portrait(): Int = 0

    fun landscape(): Int = 1
}
