package y3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Shows the placeholder layout where the target view stands, and gives the place back on hide. */
class PlaceholderScreen(private val target: View, private val layoutId: Int) {

    private var placeholder: View? = null
    private var targetVisibility = View.VISIBLE

    fun show() {
        // A second show while one is shown does nothing; hide must come first.
        if (placeholder != null) return
        var parent = target.parent as? ViewGroup ?: return
        // The target moves into a frame in its place, so a parent that hosts one child keeps one.
        if (parent !is Frame) {
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeView(target)
            val frame = Frame(target.context).apply { addView(target, params.width, params.height) }
            parent.addView(frame, index, params)
            parent = frame
        }
        val view = LayoutInflater.from(target.context).inflate(layoutId, parent, false)
        parent.addView(view)
        // Saved so hide gives back the target's own visibility, such as INVISIBLE, rather than
        // always VISIBLE.
        targetVisibility = target.visibility
        target.visibility = View.GONE
        placeholder = view
    }

    fun hide() {
        // Hide without a shown placeholder does nothing. The frame stays, so the next show reuses
        // it instead of wrapping again.
        val view = placeholder ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        target.visibility = targetVisibility
        placeholder = null
    }

    private class Frame(context: Context) : FrameLayout(context)
}
