package app.ble.gatt

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Watches a window's decor view and tells listeners the height the soft keyboard takes. */
class DecorHelper(private val decorView: View) {

    interface OnKeyboardListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private val listeners = ArrayList<OnKeyboardListener>()
    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val rootHeight = decorView.rootView.height
        // Below a quarter of the screen the covered strip is a navigation bar, not a keyboard.
        val covered = rootHeight - frame.bottom
        // e.g. root 2400 px, bottom 1500: 900 covered exceeds 600, so 900 is reported; 120 covered
        // gives 0.
        val height = if (covered > rootHeight / 4) covered else 0
        if (height != keyboardHeight) {
            keyboardHeight = height
            // Iterates a copy, so a listener may remove itself while being told.
            listeners.toList().forEach { it.onKeyboardHeightChanged(height) }
        }
    }

    fun addListener(listener: OnKeyboardListener) {
        // The layout listener is added with the first listener and removed with the last.
        if (listeners.isEmpty()) {
            decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: OnKeyboardListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}
