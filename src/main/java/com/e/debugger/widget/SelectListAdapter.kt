/*
 * Binds EditInfo items to list rows, showing each item's text and a right-hand icon.
 */
package com.e.debugger.widget

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.databinding.RvItemSelectListBinding
import app.json.EditInfo
import java.util.ArrayList

class SelectListAdapter :
    BaseQuickAdapter<EditInfo, BaseDataBindingHolder<RvItemSelectListBinding>>(
        R.layout.rv_item_select_list,
        ArrayList()
    ) {
    override fun convert(holder: BaseDataBindingHolder<RvItemSelectListBinding>, item: EditInfo) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.titleView.text = item.getText()
            // The icon shows only for items that are both selected and editable. INVISIBLE keeps
            // the icon's space in the row layout, unlike GONE.
            dataBinding.rightIcon.visibility = if (item.isSelected() && item.isCanEdit()) View.VISIBLE else View.INVISIBLE
            dataBinding.executePendingBindings()
        }
    }
}
