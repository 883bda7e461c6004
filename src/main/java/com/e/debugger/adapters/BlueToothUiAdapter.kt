/*
 * Multi-type device list adapter: each item's type picks one of the registered layouts, and
 * convert fills the matching views. Selection lives on the items themselves, and getSelectList
 * reads it back from the current data. Rows of types 4 and 5 show name, MAC, signal strength and a
 * collect icon, and type 5 also hides an extra view.
 */
package com.e.debugger.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.debugger.R
import com.e.debugger.data.getDisplayName
import callback.Callback
import app.json.DeviceInfo2
import app.ble.gatt.ResourceHelper
import java.util.ArrayList

class BlueToothUiAdapter :
    BaseMultiItemQuickAdapter<DeviceInfo2, BaseViewHolder>(ArrayList()) {
    var callback: Callback? = null

    /**
     * Types 1 and 3 share the title layout and types 4 and 5 share the device layout; convert
     * tells them apart by item.type.
     */
    init {
        addItemType(2, R.layout.rv_item_connected_device)
        addItemType(1, R.layout.rv_item_device_title)
        addItemType(3, R.layout.rv_item_device_title)
        addItemType(4, R.layout.rv_item_device)
        addItemType(5, R.layout.rv_item_device)
        addItemType(6, R.layout.rv_item_loading)
    }

    /**
     * Returns a new filtered list, which is empty when no item is selected.
     */
    fun getSelectList(): List<DeviceInfo2> {
        return data.filter { it.isSelected }
    }

    override fun convert(holder: BaseViewHolder, item: DeviceInfo2) {
        when (item.type) {
            2 -> {
                holder.setText(R.id.tv_name, getDisplayName(item.name, item.mac))
                holder.setText(R.id.tv_mac, item.mac)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                // Only the checkbox's visibility is set here; its checked state is not touched.
                checkBox.visibility = if (item.isVisible) View.VISIBLE else View.GONE
            }

            3 -> {
                holder.setText(R.id.tv_title, ResourceHelper.getString(R.string.title_bonded_devices))
            }

            1 -> {
                holder.setText(R.id.tv_title, ResourceHelper.getString(R.string.title_devices))
            }

            5, 4 -> {
                holder.setText(R.id.tv_name, getDisplayName(item.name, item.mac))
                holder.setText(R.id.tv_mac, item.mac)
                // An rssi of exactly 100 shows "--dBm". Any other value is printed as is, so -67
                // becomes "-67dBm".
                if (item.rssi == 100) {
                    holder.setText(R.id.tv_rssi, "--dBm")
                } else {
                    holder.setText(R.id.tv_rssi, "${item.rssi}dBm")
                }
                val image = holder.getView<ImageView>(R.id.iv_collect)
                if (item.type == 5) {
                    holder.setVisible(R.id.view_extra, false)
                }
                image.isSelected = item.isCollect
                // Scale is reset to 1 on every bind so a reused view does not keep a scale changed
                // elsewhere.
                image.scaleX = 1f
                image.scaleY = 1f
            }

            else -> {}
        }
    }
}
