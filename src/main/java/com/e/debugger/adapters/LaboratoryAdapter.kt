/*
 * Binds each LaboratoryInfo to a row and forces each row to the fixed itemWidth given at
 * construction.
 */
package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.databinding.RvItemLaboratoryBinding
import app.json.LaboratoryInfo

class LaboratoryAdapter(val itemWidth: Int) :
    BaseQuickAdapter<LaboratoryInfo, BaseDataBindingHolder<RvItemLaboratoryBinding>>(R.layout.rv_item_laboratory,
        arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemLaboratoryBinding>, item: LaboratoryInfo,
    ) {
        holder.dataBinding?.run {
            setItem(item)

            val layoutParams = this.root.layoutParams
            // The layout params can be null before the row has a parent, and then the width is
            // left as the layout defines it. Assigning the params back makes the view use the new
            // width.
            layoutParams?.let {
                it.width = itemWidth
                this.root.layoutParams = it
            }


            executePendingBindings()
        }
    }

}
