/*
 * Lists saved log-history entries, each with a checkbox and a swipe menu. Checking a box writes
 * the choice into the item and fires callback, and getSelectList later collects the checked items.
 */
package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quavelin.database.LogHistoryData
import com.e.debugger.data.getDisplayName
import com.e.debugger.databinding.RvItemLogHistoryBinding
import callback.Callback

/**
 * 日志 历史
 */
class LogHistoryAdapter :
    BaseQuickAdapter<LogHistoryData, BaseDataBindingHolder<RvItemLogHistoryBinding>>(R.layout.rv_item_log_history,
        arrayListOf()) {

    var callback: Callback? = null

    /**
     * Builds a new list in data order on each call. It is empty when nothing is selected.
     */
    fun getSelectList(): List<LogHistoryData> =
        arrayListOf<LogHistoryData>().apply {
            data.forEach { if (it.selected) add(it) }
        }

    override fun convert(
        holder: BaseDataBindingHolder<RvItemLogHistoryBinding>, item: LogHistoryData,
    ) {
        holder.dataBinding?.run {
            setItem(item)
            // Closes any swipe menu left open on a recycled row. Swiping is enabled only when the
            // item's visible flag is false.
            swipeMenu.closeMenu()
            swipeMenu.setSwipeEnable(!item.visible)

            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                item.selected = isChecked
                callback?.invoke()
            }
            labelView.text=getDisplayName(item.name, item.mac)
            executePendingBindings()
        }
    }

}
