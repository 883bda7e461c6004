/*
 * Binds saved CollectData entries to list rows, showing the name from getDisplayName(name, mac).
 */
package com.e.debugger.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.data.getDisplayName
import com.quavelin.database.CollectData
import com.e.debugger.databinding.RvItemCollectBinding

class CollectAdapter : BaseQuickAdapter<CollectData, BaseDataBindingHolder<RvItemCollectBinding>>(
    R.layout.rv_item_collect,
    ArrayList()
) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemCollectBinding>,
        item: CollectData
    ) {
        val binding = holder.dataBinding ?: return
        binding.collectData = item
        // Scale is reset on every bind so a reused row starts at normal size whatever was done to
        // its icon before.
        binding.iconView.setScaleX(1.0f)
        binding.iconView.setScaleY(1.0f)
        binding.nameView.text = getDisplayName(item.name, item.mac)
        binding.executePendingBindings()
    }
}
