/*
 * Shows custom commands as fixed-width tiles with a selected or normal background. Presses are
 * reported through touchCallback and edit-icon taps through editCallback. Selection state is kept
 * on the CustomerCommand item itself, so it survives rebinding.
 */
package com.e.debugger.adapters

import android.view.MotionEvent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.data.CustomerCommand
import com.e.debugger.databinding.RvItemCommandBinding

class CustomerCommandAdapter(val itemWidth: Int) : BaseQuickAdapter<CustomerCommand,
        BaseDataBindingHolder<RvItemCommandBinding>>(R.layout.rv_item_command, ArrayList()) {

    /**
     * Receives false on press, only when the item was not already selected, and true on every
     * release.
     */
    var touchCallback: ((Boolean, CustomerCommand) -> Unit)? = null
    var editCallback: ((CustomerCommand) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<RvItemCommandBinding>,
        item: CustomerCommand
    ) {
        val binding = holder.dataBinding ?: return
        binding.customerCommand = item
        val layoutParams = binding.root.layoutParams
        if (layoutParams != null) {
            // Every tile gets the itemWidth passed to the constructor, overriding the layout's
            // width.
            layoutParams.width = itemWidth
            binding.root.layoutParams = layoutParams
        }
        // INVISIBLE keeps the icon's space, so all tiles keep the same layout.
        binding.iconImage.visibility = if (item.hasCommand() && item.type == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        if (item.isSelected) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_command_selected)
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_command_normal)
        }

        // Holds the selection state from ACTION_DOWN for the ACTION_UP branch.
        var originalSelected = item.isSelected
        binding.contentLayout.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                originalSelected = item.isSelected
                if (!originalSelected) {
                    if (item.hasCommand()) {
                        item.isSelected = true
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_command_selected)
                    }
                    touchCallback?.invoke(false, item)
                }
                var parent = v.parent
                while (null != parent) {
                    // 阻止父布局拦截触摸事件
                    parent.requestDisallowInterceptTouchEvent(true)
                    parent = parent.parent
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                if (item.hasCommand()) {
                    // An interval command pressed while unselected stays selected after release.
                    // Example: interval true and unselected, so DOWN selects it with
                    // originalSelected false and UP keeps it selected; on the next press
                    // originalSelected is true and UP clears it.
                    if (!item.interval || originalSelected) {
                        item.isSelected = false
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_command_normal)
                    }
                }
                touchCallback?.invoke(true, item)
            }
            // Consuming every event means no click listener on contentLayout receives touches.
            true
        }

        binding.iconImage.setOnClickListener {
            editCallback?.invoke(item)
        }
        binding.executePendingBindings()
    }

}
