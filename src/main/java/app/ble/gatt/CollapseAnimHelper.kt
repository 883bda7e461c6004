package app.ble.gatt

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Folds a view to a collapsed height (0 hides it) and unfolds it to its full height, animated on
 * toggle; the arrow view, if any, turns with it. The listener hears whether the view is collapsed
 * and the progress of each step (1 when done).
 */
class CollapseAnimHelper(
    private val target: View,
    private val arrow: View?,
    private val collapsedHeight: Int = 0,
    private val expandedHeight: Int = 0
) {
    interface CollapseListener {
        fun onStateChange(collapsed: Boolean, progress: Float)
    }

    private var listener: CollapseListener? = null
    private var animator: ValueAnimator? = null
    var isCollapsed = false
        private set

    fun setListener(listener: CollapseListener?) {
        this.listener = listener
    }

    fun isAnimating(): Boolean = animator?.isRunning == true

    /** Starts folded away. */
    fun init() = hide()

    fun hide() {
        animator?.cancel()
        isCollapsed = true
        setHeight(collapsedHeight)
        target.visibility = if (collapsedHeight == 0) View.GONE else View.VISIBLE
        arrow?.rotation = 180f
    }

    fun collapse() = hide()

    fun expand() {
        animator?.cancel()
        isCollapsed = false
        target.visibility = View.VISIBLE
        setHeight(if (expandedHeight > 0) expandedHeight else ViewGroup.LayoutParams.WRAP_CONTENT)
        arrow?.rotation = 0f
    }

    fun toggle() {
        if (isAnimating()) return
        val collapsing = !isCollapsed
        val from = if (collapsing) target.height else collapsedHeight
        val to = if (collapsing) collapsedHeight else fullHeight()
        isCollapsed = collapsing
        target.visibility = View.VISIBLE
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = DURATION
            addUpdateListener {
                setHeight(it.animatedValue as Int)
                arrow?.rotation = if (collapsing) 180f * it.animatedFraction else 180f * (1 - it.animatedFraction)
                listener?.onStateChange(collapsing, it.animatedFraction)
            }
            start()
        }
        if (!collapsing && expandedHeight <= 0) {
            target.postDelayed({ if (!isCollapsed) setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) }, DURATION)
        } else if (collapsing && collapsedHeight == 0) {
            target.postDelayed({ if (isCollapsed) target.visibility = View.GONE }, DURATION)
        }
    }

    private fun fullHeight(): Int {
        if (expandedHeight > 0) return expandedHeight
        val parentWidth = (target.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        target.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return target.measuredHeight
    }

    private fun setHeight(height: Int) {
        val params = target.layoutParams ?: return
        params.height = height
        target.layoutParams = params
    }

    companion object {
        const val DURATION = 300L
    }
}
