/*
 * Shows a bottom-anchored dialog that lists devices as they are found, lets the user pick one, and
 * reports the choice through callbacks. startScanning or a pull to refresh clears the list, and
 * addDevice then appends each result. From the first result on, the dialog can be cancelled.
 * selectedMac keeps the chosen address, so a device re-added after a clear comes back selected.
 */
package com.e.debugger.widget

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.debugger.R
import com.e.debugger.adapters.DialogBlueToothAdapter
import com.e.debugger.data.getDisplayName
import com.e.debugger.databinding.DialogBluetoothListBinding
import app.json.DeviceInfo2
import util.DimenHelper

class BlueToothListDialog(val activity: Activity) : SwipeRefreshLayout.OnRefreshListener{
    private val adapter = DialogBlueToothAdapter()
    private val binding: DialogBluetoothListBinding
    private val dialog = Dialog(activity, R.style.b)
    /**
     * Address of the last chosen device. addDevice uses it to restore the selection after the list
     * has been cleared.
     */
    private var selectedMac="";
    var dismissCallback: (() -> Unit)? = null
    /**
     * Receives the display name, address and rssi of the picked device.
     */
    var itemSelectCallback: ((String, String, Int) -> Unit)?=null
    var refreshCallback: (() -> Unit)?=null
    init {
        binding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.dialog_bluetooth_list,
            null,
            false
        )
        dialog.setContentView(binding.root)
        // The dialog cannot be cancelled until addDevice receives a first device.
        setDismissable(false)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Integer division happens first: a 2000 px screen gives 2000 / 5 * 3 = 1200 px.
        lp?.height = DimenHelper.screenHeight() / 5 * 3
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.a)
        binding.a.layoutManager = LinearLayoutManager(activity)
        binding.a.adapter = adapter
        binding.a.itemAnimator=null
        binding.b.setColorSchemeResources(R.color.c)
        binding.b.setOnRefreshListener(this)
        adapter.setOnItemClickListener(::handleItemClick)
        dialog.setOnDismissListener(::handleDismiss)
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The dialog closes before the selection is applied. The list state is still updated while
        // it is hidden.
        dismissDialog()
        val item=this.adapter.getItem(position)
        // Clears other selected entries, so only entries with the clicked address stay selected.
        for(info in this.adapter.data){
            if(item.mac!=info.mac && info.isSelected){
                info.isSelected=false
            }
        }
        item.isSelected=true
        selectedMac=item.mac
        this.adapter.notifyDataSetChanged()
        if(itemSelectCallback!=null){
            itemSelectCallback!!.invoke(getDisplayName(item.name,item.mac),item.mac,item.rssi)
        }
    }

    private fun handleDismiss(dialogInterface: DialogInterface) {
        dismissCallback?.invoke()
    }

    private fun stopRefreshing() {
        binding.b.isRefreshing = false
    }

    private fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun addDevice(device: DeviceInfo2) {
        setDismissable(true)
        if (adapter.data.isEmpty()) {
            // Only the first device of a scan posts stopRefreshing, 2000 ms later. Later devices
            // add no further posts.
            binding.a.postDelayed({ stopRefreshing() }, 2000)
        }
        // A device that arrives selected becomes the remembered one. Otherwise its flag is set by
        // whether its address equals selectedMac.
        if(device.isSelected){
            selectedMac=device.mac
        }else{
            device.isSelected=device.mac==selectedMac;
        }
        adapter.addData(device)
    }

    fun findDevice(mac: String): DeviceInfo2? {
        for (info in adapter.data) {
            if (info.mac == mac) {
                return info
            }
        }
        return null
    }

    fun indexOfDevice(device: DeviceInfo2): Int {
        return adapter.data.indexOf(device)
    }

    fun refreshItem(index: Int) {
        adapter.notifyItemChanged(index)
    }

    fun startScanning() {
        binding.b.isRefreshing=true;
        // Clearing here makes addDevice see an empty list again, so the delayed stop is posted for
        // the new scan.
        adapter.setNewInstance(mutableListOf())
    }

    fun setDismissable(dismisable: Boolean) {
        dialog.setCanceledOnTouchOutside(dismisable)
        dialog.setCancelable(dismisable)
    }

    fun show() {
        if (activity.isFinishing) {
            return
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onRefresh() {
        // Clears the list so the next addDevice posts a new delayed stop, then invokes
        // refreshCallback.
        adapter.setNewInstance(mutableListOf())
        refreshCallback?.invoke()
    }
}
