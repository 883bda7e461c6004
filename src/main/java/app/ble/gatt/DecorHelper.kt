package app.ble.gatt

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Watches a window's decor view and reports the height the soft keyboard takes (0 when hidden). */
class DecorHelper(private val decorView: View) {
    interface OnKeyboardListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private val listeners = ArrayList<OnKeyboardListener>()
    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val covered = decorView.rootView.height - visible.bottom
        // Anything under a quarter of the screen is the navigation bar, not a keyboard.
        val height = if (covered > decorView.rootView.height / 4) covered else 0
        if (height != keyboardHeight) {
            keyboardHeight = height
            listeners.toList().forEach { it.onKeyboardHeightChanged(height) }
        }
    }

    fun addListener(listener: OnKeyboardListener) {
        if (listeners.isEmpty()) decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: OnKeyboardListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
