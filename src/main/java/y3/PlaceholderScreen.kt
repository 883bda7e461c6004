package y3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Shows the placeholder layout where the target view stands, and gives the place back on hide. */
class PlaceholderScreen(private val target: View, private val layoutId: Int) {

    private var placeholder: View? = null
    private var targetVisibility = View.VISIBLE

    fun show() {
        if (placeholder != null) return
        val parent = target.parent as? ViewGroup ?: return
        val view = LayoutInflater.from(target.context).inflate(layoutId, parent, false)
        parent.addView(view, parent.indexOfChild(target), target.layoutParams)
        targetVisibility = target.visibility
        target.visibility = View.GONE
        placeholder = view
    }

    fun hide() {
        val view = placeholder ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        target.visibility = targetVisibility
        placeholder = null
    }
}
