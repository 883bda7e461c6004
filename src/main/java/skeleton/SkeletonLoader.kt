/*
 * Temporarily swaps a RecyclerView's adapter for one that shows identical placeholder rows. Call
 * bind, then optionally adapter, count and load, then show. show installs the placeholders and
 * returns a SkeletonHandle whose hide restores the adapter given to adapter(). A layout must be
 * set through load before show, because every row inflates that layout.
 */
package skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder rows shown in a RecyclerView in place of its real adapter until hide().
 */
class SkeletonLoader private constructor(private val recyclerView: RecyclerView) {

    private var actualAdapter: RecyclerView.Adapter<*>? = null
    private var shimmer = true
    /**
     * Ten placeholder rows unless count sets another number.
     */
    private var itemCount = 10
    @LayoutRes
    private var layoutId = 0

    fun adapter(adapter: RecyclerView.Adapter<*>): SkeletonLoader {
        actualAdapter = adapter
        return this
    }

    fun shimmer(shimmer: Boolean): SkeletonLoader {
        this.shimmer = shimmer
        return this
    }

    fun count(count: Int): SkeletonLoader {
        itemCount = count
        return this
    }

    fun load(@LayoutRes layoutId: Int): SkeletonLoader {
        this.layoutId = layoutId
        return this
    }

    fun show(): SkeletonHandle {
        // Captures actualAdapter now, so a later adapter() call does not change what hide
        // restores. If adapter() was never called, hide restores null.
        val handle = SkeletonHandle(recyclerView, actualAdapter)
        recyclerView.adapter = PlaceholderAdapter(layoutId, itemCount)
        return handle
    }

    private class PlaceholderAdapter(private val layoutId: Int, private val count: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Passing the parent with false gives the row its layout params without attaching it
            // yet.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Placeholder rows carry no data, so there is nothing to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }

        /**
         * A count of 0 shows an empty list.
         */
        override fun getItemCount(): Int = count
    }

    companion object {
        /**
         * The constructor is private, so bind is the only way to create a loader.
         */
        fun bind(recyclerView: RecyclerView): SkeletonLoader = SkeletonLoader(recyclerView)
    }
}
