/*
 * Fills each device-picker row from a DeviceInfo2 with the display name, the MAC address, the RSSI
 * with an estimated distance, and a check mark when the device is selected.
 */
package com.e.debugger.adapters

import com.app.debugger.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.e.debugger.data.formatTwoDecimals
import com.e.debugger.data.getDisplayName
import com.e.debugger.databinding.RvDialogItemBluetoothBinding
import app.json.DeviceInfo2
import app.ble.gatt.ResourceHelper
import app.ble.gatt.SignalMath
import android.view.View

/**
 * 设备选择
 */
class DialogBlueToothAdapter :
    BaseQuickAdapter<DeviceInfo2, BaseDataBindingHolder<RvDialogItemBluetoothBinding>>(R.layout.rv_dialog_item_bluetooth,
        arrayListOf()) {

    override fun convert(
        holder: BaseDataBindingHolder<RvDialogItemBluetoothBinding>, item: DeviceInfo2,
    ) {
        holder.dataBinding?.run {
            holder.setText(R.id.L6, getDisplayName(item.name, item.mac))
            holder.setText(R.id.G6, item.mac)
            // The distance comes from SignalMath.estimateDistance on the RSSI. It is converted to
            // Float, formatted to two decimals and inserted into string x2 below the dBm value.
            nameView.text="${item.rssi}dBm\n${ResourceHelper.getString(R.string.x2, SignalMath.estimateDistance(item.rssi).toFloat().formatTwoDecimals())}"
            checkView.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            executePendingBindings()
        }
    }

}
