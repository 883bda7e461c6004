/*
 * Marks the list view as selected while it scrolls or flings, and clears the mark once scrolling
 * is idle.
 */
package com.e.debugger.activity

import android.widget.AbsListView
import android.widget.ListView

class ListScrollSelectionListener(private val listView: ListView) : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
        listView.isSelected = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
    }

    /**
     * Per-item scroll positions are not used.
     */
    override fun onScroll(
        absListView: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
    }
}
