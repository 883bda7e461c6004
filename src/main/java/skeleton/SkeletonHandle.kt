package skeleton

import androidx.recyclerview.widget.RecyclerView

/**
 * Returned by SkeletonLoader.show(); hide() puts the real adapter back.
 */
class SkeletonHandle(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>?
) {
    fun hide() {
        // Skipped when the real adapter is already set, so a second hide() doesn't reset the list.
        if (recyclerView.adapter !== actualAdapter) {
            recyclerView.adapter = actualAdapter
        }
    }
}
