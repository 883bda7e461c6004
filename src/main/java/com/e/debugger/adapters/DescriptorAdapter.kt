/*
 * Binds each GattDescriptorInfo row and shows its stored value. Tapping the action view reads the
 * descriptor's current raw bytes, decodes them by UUID or falls back to hex, stores the result in
 * the item and refreshes the value line.
 */
package com.e.debugger.adapters

import android.text.TextUtils
import android.view.View
import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.data.decodeOrHex
import com.e.debugger.databinding.RvItemDestriptorBinding
import app.json.GattDescriptorInfo

class DescriptorAdapter :
    BaseQuickAdapter<GattDescriptorInfo, BaseDataBindingHolder<RvItemDestriptorBinding>>(R.layout.rv_item_destriptor,
        arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemDestriptorBinding>, item: GattDescriptorInfo,
    ) {
        holder.dataBinding?.run {
            setDescriptor(item)
            actionView.setOnClickListener {
                // A null descriptor value becomes an empty string, and the next lines then hide
                // the value line.
                item.setValue(item.getDescriptor().value?.decodeOrHex(item.getUuid()) ?: "")
                valueView.text = item.getValue()
                valueView.visibility = if (TextUtils.isEmpty(item.getValue())) View.GONE else View.VISIBLE
            }
            valueView.visibility = if (TextUtils.isEmpty(item.getValue())) View.GONE else View.VISIBLE
            valueView.text = "Value: ${item.getValue()}"
            executePendingBindings()
        }
    }

}
