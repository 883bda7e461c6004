/*
 * Binds SimpleTextSelectInfo rows, each with a checkbox whose state is written into the item, and
 * invokes callback after every change.
 */
package com.e.debugger.adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.databinding.RvItemSimpleTextSelectBinding
import app.json.SimpleTextSelectInfo

class SimpleTextSelectAdapter :
    BaseQuickAdapter<SimpleTextSelectInfo, BaseDataBindingHolder<RvItemSimpleTextSelectBinding>>(
        R.layout.rv_item_simple_text_select,
        ArrayList()
    ) {
    var callback: (() -> Unit)? = null
    public override fun convert(
        holder: BaseDataBindingHolder<RvItemSimpleTextSelectBinding>,
        item: SimpleTextSelectInfo
    ) {
        val binding = holder.dataBinding
        binding?.let {
            it.item = item
            // Each check change sets item.selected and then invokes callback; binding the row
            // again replaces the listener, so only the latest item is updated.
            it.selectBox.setOnCheckedChangeListener { buttonView, isChecked ->
                item.selected = isChecked
                callback?.invoke()
            }
            // A title tap goes through performClick on the box, so it toggles the box and runs the
            // same listener.
            it.title.setOnClickListener {
                binding.selectBox.performClick()
            }
            // Only the last position hides its divider; other rows show it again because views are
            // reused.
            if (holder.layoutPosition == data.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            it.executePendingBindings()
        }
    }
}
