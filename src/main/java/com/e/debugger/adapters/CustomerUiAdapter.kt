/*
 * Binds each CustomerUiData row to its layout. It loads the screenshot from the item's file path,
 * sets the tools panel to the item's collapse flag, and writes later collapse changes back into
 * the item through the listener. When isCommand is false, the header is hidden and tapping the
 * action view toggles the panel.
 */
package com.e.debugger.adapters

import android.view.View
import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quavelin.database.CustomerUiData
import com.e.debugger.databinding.RvItemCustomerUiBinding
import app.ble.gatt.CollapseAnimHelper
import app.ble.gatt.ImageLoader

class CustomerUiAdapter(val isCommand: Boolean) :
    BaseQuickAdapter<CustomerUiData, BaseDataBindingHolder<RvItemCustomerUiBinding>>(R.layout.rv_item_customer_ui, arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvItemCustomerUiBinding>, item: CustomerUiData,
    ) {
        holder.dataBinding?.run {
            ImageLoader.loadImage(ivScreenshot, item.filePath)

            val defaultHelper = CollapseAnimHelper.Companion
            val collapseHelper= CollapseAnimHelper(llTools, null)
            // A new helper is built on every bind, so the item's collapse flag is the only state
            // kept when a row is recycled.
            if (item.collapse){ collapseHelper.collapse() }else{collapseHelper.expand() }
            collapseHelper.setListener(object : CollapseAnimHelper.CollapseListener{
                override fun onStateChange(collapse: Boolean, progress: Float) {
                    item.collapse=collapse
                }
            })

            if (!isCommand){
                headerView.visibility = View.GONE

                actionView.setOnClickListener {
                    collapseHelper.toggle()
                }

            }

            setCustomerUi(item)
            executePendingBindings()
        }
    }
}
