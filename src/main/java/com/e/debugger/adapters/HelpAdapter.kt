/*
 * Assigns each HelpInfo to the layout's helpItem variable and flushes the binding at once. A
 * recycled row therefore shows the new item's content before it is drawn.
 */
package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.databinding.RvItemHelpBinding
import app.json.HelpInfo

class HelpAdapter :
    BaseQuickAdapter<HelpInfo, BaseDataBindingHolder<RvItemHelpBinding>>(R.layout.rv_item_help, arrayListOf()) {
    override fun convert(holder: BaseDataBindingHolder<RvItemHelpBinding>, item: HelpInfo) {
        holder.dataBinding?.run {
            this.helpItem = item
            executePendingBindings()
        }
    }
}
