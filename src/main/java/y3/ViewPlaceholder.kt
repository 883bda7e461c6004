package y3

import android.view.View

/** Builds a [PlaceholderScreen] that stands a layout in the place of a view while it loads. */
class ViewPlaceholder private constructor(private val target: View) {

    /**
     * Stays 0 unless layout is called before create.
     */
    private var layoutId = 0

    fun layout(layoutId: Int): ViewPlaceholder {
        this.layoutId = layoutId
        return this
    }

    /**
     * Each call builds a new screen with its own shown state.
     */
    fun create(): PlaceholderScreen = PlaceholderScreen(target, layoutId)

    companion object {
        fun bind(target: View): ViewPlaceholder = ViewPlaceholder(target)
    }
}
