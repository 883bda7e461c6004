/*
 * Animates a view's layout height between a folded size and an open size. toggle runs a 250 ms
 * ValueAnimator that steps the height and the indicator's rotation frame by frame. At the end it
 * settles the final state through collapse or expand, which set the height, visibility and
 * indicator together. The collapsed flag holds the target state from the moment a toggle starts.
 */
package app.ble.gatt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Folds [target] to [collapsedHeight] px and opens it to [expandedHeight] px (0: its own height),
 * turning [indicator] with it. A collapsed height of 0 hides the view.
 */
class CollapseAnimHelper(
    private val target: View,
    private val indicator: View?,
    private val collapsedHeight: Int = 0,
    private val expandedHeight: Int = 0
) {

    interface CollapseListener {
        fun onStateChange(isCollapsed: Boolean, progress: Float)
    }

    private var listener: CollapseListener? = null
    private var animator: ValueAnimator? = null
    private var collapsed = false

    fun setListener(listener: CollapseListener?) {
        this.listener = listener
    }

    fun isAnimating(): Boolean = animator?.isRunning == true

    /** Starts folded, as a panel that opens on demand. */
    fun init() {
        collapse()
    }

    fun hide() {
        // Cancelling fires the end listener, which may call expand; the collapse that follows
        // overrides it.
        animator?.cancel()
        collapse()
    }

    fun collapse() {
        collapsed = true
        setHeight(collapsedHeight)
        target.visibility = if (collapsedHeight == 0) View.GONE else View.VISIBLE
        indicator?.rotation = 0f
    }

    fun expand() {
        collapsed = false
        setHeight(if (expandedHeight > 0) expandedHeight else ViewGroup.LayoutParams.WRAP_CONTENT)
        target.visibility = View.VISIBLE
        indicator?.rotation = 180f
    }

    fun toggle() {
        // A toggle during a running animation is ignored rather than reversing it.
        if (isAnimating()) return
        val toCollapsed = !collapsed
        val from = if (collapsed) collapsedHeight else openHeight()
        val to = if (toCollapsed) collapsedHeight else openHeight()
        collapsed = toCollapsed
        // The view is made visible even when folding, so the shrink can be seen; collapse hides it
        // at the end when the folded height is 0.
        target.visibility = View.VISIBLE
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            addUpdateListener {
                val progress = it.animatedValue as Float
                // For example, going from 0 to a measured 300 px, progress 0.5 sets 150 px and
                // turns the indicator to 90 degrees.
                setHeight((from + (to - from) * progress).toInt())
                indicator?.rotation = if (toCollapsed) 180f * (1 - progress) else 180f * progress
                listener?.onStateChange(toCollapsed, progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (toCollapsed) collapse() else expand()
                }
            })
            start()
        }
    }

    private fun openHeight(): Int {
        if (expandedHeight > 0) return expandedHeight
        val parentWidth = (target.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        // The open height is measured at the parent's exact width with unbounded height, so
        // wrapping content reports its real height.
        target.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return target.measuredHeight
    }

    private fun setHeight(height: Int) {
        // If the view has no layout params yet, the height change is skipped.
        val params = target.layoutParams ?: return
        params.height = height
        target.layoutParams = params
    }

    companion object {
        const val DURATION = 250L
    }
}
