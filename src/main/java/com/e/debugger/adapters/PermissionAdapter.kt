/*
 * Binds each PermissionInfo to a row and hides the divider only on the last row.
 */
package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.databinding.RvItemPermissionBinding
import app.json.PermissionInfo

class PermissionAdapter :
    BaseQuickAdapter<PermissionInfo, BaseDataBindingHolder<RvItemPermissionBinding>>(R.layout.rv_item_permission,
        arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemPermissionBinding>, item: PermissionInfo,
    ) {
        holder.dataBinding?.run {
            setItem(item)

            // Both branches set the divider, so a recycled row that was last before does not keep
            // a hidden divider.
            if (holder.layoutPosition == data.size - 1) {
                holder.setVisible(R.id.divider, false)
            } else {
                holder.setVisible(R.id.divider, true)
            }

            executePendingBindings()
        }
    }

}
