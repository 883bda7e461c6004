package statusbar

import android.app.Activity
import androidx.core.view.WindowCompat

object StatusBarHelper {
    /** Dark status bar icons and text, for pages with a light status bar. */
    fun setDarkFont(activity: Activity) {
        val window = activity.window
        // A light status bar means dark icons; the flag names the background, not the icons.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
    }
}
