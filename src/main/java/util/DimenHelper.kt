/*
 * Converts between dp, sp and pixels with the system display metrics, and reports the screen and
 * navigation bar sizes. The metrics are read afresh on each call.
 */
package util

import android.content.res.Resources
import kotlin.math.roundToInt

object DimenHelper {
    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * Rounds to the nearest pixel: for example 16 dp at density 2.75 gives 44 px.
     */
    fun dp(value: Int): Int = (value * metrics.density).roundToInt()

    fun sp(value: Int): Int = (value * metrics.scaledDensity).roundToInt()

    fun pxToDp(px: Int): Float = px / metrics.density

    fun screenWidth(): Int = metrics.widthPixels

    fun screenHeight(): Int = metrics.heightPixels

    /** The default height limit of HeightLimitedLinearLayout: half the screen. */
    fun getMaxHeight(): Float = screenHeight() / 2f

    fun getNavBarHeight(): Int = Resources.getSystem().let {
        val id = it.getIdentifier("navigation_bar_height", "dimen", "android")
        if (id > 0) it.getDimensionPixelSize(id) else 0
    }
}
