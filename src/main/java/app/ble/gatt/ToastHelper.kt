/*
 * Shows short toasts through the application context; null or empty text shows nothing, and
 * showRes resolves a string resource first.
 */
package app.ble.gatt

import android.widget.Toast
import com.app.debugger.EDebuggerApplication

object ToastHelper {
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(EDebuggerApplication.instance, text, Toast.LENGTH_SHORT).show()
    }

    fun showRes(resId: Int) = show(ResourceHelper.getString(resId))
}
