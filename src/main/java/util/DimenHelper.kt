package util

import android.content.res.Resources
import kotlin.math.roundToInt

object DimenHelper {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp(value: Int): Int = (value * metrics.density).roundToInt()

    fun sp(value: Int): Int = (value * metrics.scaledDensity).roundToInt()

    fun pxToDp(px: Int): Int = (px / metrics.density).roundToInt()

    fun screenWidth(): Int = metrics.widthPixels

    fun screenHeight(): Int = metrics.heightPixels
}
