/*
 * Binds SizeItem entries into cells of a fixed width and reports the selected label; the selection
 * lives on the items, and convert only mirrors it onto sizeText.
 */
package com.e.debugger.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.databinding.RvItemSizeBinding
import app.json.SizeItem

class QuickSizeAdapter(val itemWidth: Int) :
    BaseQuickAdapter<SizeItem, BaseDataBindingHolder<RvItemSizeBinding>>(
        R.layout.rv_item_size,
        ArrayList()
    ) {
    public override fun convert(
        holder: BaseDataBindingHolder<RvItemSizeBinding>,
        item: SizeItem
    ) {
        val binding = holder.dataBinding
        binding?.let {
            it.size = item
            // The existing params get width itemWidth and are assigned back so the view picks up
            // the change; a root without params keeps its width.
            binding.root.layoutParams?.let { params ->
                params.width = itemWidth
                binding.root.layoutParams = params
            }
            it.sizeText.isSelected = item.isSelected
            it.executePendingBindings()
        }
    }

    /**
     * Scans every item and keeps the last selected label, so if several are selected the later one
     * wins; returns an empty string when none is.
     */
    fun getSelectStr(): String {
        var size = ""
        data.forEach {
            if (it.isSelected) {
                size = it.label
            }
        }
        return size
    }
}
