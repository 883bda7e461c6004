package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.databinding.RvItemMenuBinding
import app.json.MenuInfo

/**
 * Binds each menu entry to its row layout through data binding.
 */
class MenuAdapter :
    BaseQuickAdapter<MenuInfo, BaseDataBindingHolder<RvItemMenuBinding>>(R.layout.rv_item_menu, arrayListOf()) {
    override fun convert(holder: BaseDataBindingHolder<RvItemMenuBinding>, item: MenuInfo) {
        holder.dataBinding?.run {
            setItem(item)
            executePendingBindings()
        }
    }
}
