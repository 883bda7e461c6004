/*
 * Looks up strings, colours and drawables through the application object, so callers need no
 * context of their own; getString also fills in format arguments.
 */
package app.ble.gatt

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.app.debugger.EDebuggerApplication

object ResourceHelper {
    fun getString(resId: Int, vararg args: Any?): String =
        EDebuggerApplication.instance.getString(resId, *args)

    fun getColor(resId: Int): Int = ContextCompat.getColor(EDebuggerApplication.instance, resId)

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(EDebuggerApplication.instance, resId)
}
