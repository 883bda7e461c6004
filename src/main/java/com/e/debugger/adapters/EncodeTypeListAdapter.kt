/*
 * Shows each SelectInfo's text as a row, with a divider under every row except the last.
 */
package com.e.debugger.adapters

import android.view.View
import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.databinding.RvItemEncodeSelectListBinding
import app.json.SelectInfo

class EncodeTypeListAdapter :
    BaseQuickAdapter<SelectInfo, BaseDataBindingHolder<RvItemEncodeSelectListBinding>>(R.layout.rv_item_encode_select_list,
        arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemEncodeSelectListBinding>, item: SelectInfo,
    ) {
        holder.dataBinding?.run {
            this.titleView.text = item.text

            // Both cases are set on every bind, so a recycled row never keeps the previous row's
            // divider state, and INVISIBLE keeps the row height the same.
            this.dividerView.visibility =
                if (holder.layoutPosition == data.size - 1) View.INVISIBLE else View.VISIBLE

            executePendingBindings()
        }
    }

}
