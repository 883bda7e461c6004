/*
 * Shows RawData rows through data binding and hides the divider under the final row.
 */
package com.e.debugger.adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.databinding.RvItemBroadcastDataBinding
import app.json.RawData

internal class RawDataAdapter :
    BaseQuickAdapter<RawData, BaseDataBindingHolder<RvItemBroadcastDataBinding>>(R.layout.rv_item_broadcast_data, ArrayList()) {

    public override fun convert(
        holder: BaseDataBindingHolder<RvItemBroadcastDataBinding>,
        item: RawData
    ) {
        // For a 3-item list only position 2 hides its divider; every other row sets it visible
        // again, since views are reused.
        val position = holder.layoutPosition
        val binding = holder.dataBinding
        binding?.let {
            it.data = item
            if (position == data.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            it.executePendingBindings()
        }
    }
}
