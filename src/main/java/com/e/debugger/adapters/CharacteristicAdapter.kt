/*
 * Shows GATT characteristic entries by inflating one row per item straight into a caller-supplied
 * ViewGroup, while also keeping the items in the adapter's data list so row index and data index
 * line up. setData builds the rows and remembers the container. notifyChanged re-runs convert on
 * each existing row through the holder stored in the view tag, which is how alias edits refresh
 * the rows. convert wires the read, select, notify and indicate buttons to BleViewModel, and each
 * toggle calls changeUUid, which records per-device usage as JSON in the history database on an IO
 * coroutine.
 */
package com.e.debugger.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.ble.gatt.Logger
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.GattServiceInfo
import app.json.JsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.activity.BaseActivity
import com.e.debugger.data.HistoryServiceItem
import com.quavelin.database.EDebuggerDatabase
import com.quavelin.database.HistoryUsedService
import com.e.debugger.databinding.RvItemCharacteristicBinding
import com.e.debugger.utils.AliasHelper
import com.e.debugger.viewmodels.BleViewModel
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.AliasDialog
import event.ConnectEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CharacteristicAdapter :
    BaseQuickAdapter<GattServiceInfo, BaseDataBindingHolder<RvItemCharacteristicBinding>>(
        R.layout.rv_item_characteristic,
        ArrayList()
    ) {
    /**
     * Set by setData; the alias dialog callbacks use it to refresh rows after an alias changes.
     */
    private var container: ViewGroup? = null
    /**
     * Item whose alias icon was tapped last; both dialog callbacks act on its uuid.
     */
    private var characteristic: GattServiceInfo? = null
    private var aliasDialog: AliasDialog? = null
    /**
     * Stays null until the first changeUUid call loads it from the database; later calls reuse and
     * edit this in-memory list.
     */
    private var historyServices: ArrayList<HistoryServiceItem>? = null

    /**
     * Pairs child i with data[i], so it relies on setData having added exactly one child per item
     * in the same order; children without a holder tag and indexes past the data are skipped.
     */
    fun notifyChanged(container: ViewGroup) {
        val count = container.childCount
        for (i in 0 until count) {
            val view = container.getChildAt(i)
            val holder = view.tag as BaseDataBindingHolder<RvItemCharacteristicBinding>?
            val item = data.getOrNull(i)
            if (holder != null && item != null) {
                convert(holder, item)
            }
        }
    }

    /**
     * setList runs before the rows are built so that data indexes match child indexes. Null data
     * leaves an empty list and no rows.
     */
    fun setData(data: Collection<GattServiceInfo>?, container: ViewGroup) {
        this.container = container
        setList(data)
        container.removeAllViews()
        val inflate = LayoutInflater.from(container.context)
        data?.forEach { characteristicInfo ->
            val binding = RvItemCharacteristicBinding.inflate(inflate)
            val holder = BaseDataBindingHolder<RvItemCharacteristicBinding>(binding.root)
            // The holder kept in the tag is what notifyChanged reads back to rebind the row.
            binding.root.tag = holder
            container.addView(binding.root)
            convert(holder, characteristicInfo)
            val uuidContent = characteristicInfo.uuid
            // Returning false leaves the long click unconsumed, after the uuid is logged and the
            // toast is shown.
            binding.root.setOnLongClickListener {
                Logger.log("UUID: $uuidContent")
                ToastHelper.showRes(R.string.uuid_toast)
                false
            }

            binding.imageView1.setOnClickListener {
                // The dialog is built lazily on the first tap and reused afterwards, even when the
                // showVip check below stops it from showing.
                if (aliasDialog == null) {
                    initDialog(container.context)
                }
                if ((container.context as BaseActivity<*, *>).showVip()) {
                    return@setOnClickListener
                }
                aliasDialog?.setContent(characteristicInfo.getDisplayName())
                aliasDialog?.show()
                // Recorded after show; the dialog callbacks read it only later, when the user
                // presses a button.
                characteristic = characteristicInfo
            }
        }
    }

    /**
     * The left button removes the alias for the current characteristic. Confirm adds the entered
     * name as its alias. Both then rebind every row through notifyChanged so the displayed name
     * updates.
     */
    private fun initDialog(context: Context) {
        aliasDialog = AliasDialog(context).apply {
            setTitle(ResourceHelper.getString(R.string.alias_title))
            setHint(ResourceHelper.getString(R.string.alias_hint))
            setLeftText(ResourceHelper.getString(R.string.alias_button))
            setLeftCallback {
                characteristic?.uuid?.let {
                    AliasHelper.removeAlias(it)
                    container?.let { container -> notifyChanged(container) }
                }
                container?.let { notifyChanged(it) }
            }
            setConfirmCallback { id, name ->
                if (name.isEmpty()) {
                    ToastHelper.show(ResourceHelper.getString(R.string.alias_hint))
                } else {
                    characteristic?.uuid?.let {
                        AliasHelper.addAlias(it, name)
                        container?.let { container -> notifyChanged(container) }
                    }
                }
                // Returns false for an empty name, after showing the hint text as a toast.
                name.isNotEmpty()
            }
        }
    }

    /**
     * Called by the base adapter and directly by setData and notifyChanged. Listeners are set
     * again on each call, replacing the earlier ones.
     */
    override fun convert(
        holder: BaseDataBindingHolder<RvItemCharacteristicBinding>,
        item: GattServiceInfo
    ) {
        val binding = holder.dataBinding ?: return
        binding.characteristic = item
        binding.imageView4.setOnClickListener {
            val bleInstance = BleViewModel
            // Each button handler does nothing unless BleViewModel.isScanning() returns true.
            if (!bleInstance.isScanning()) return@setOnClickListener
            bleInstance.readCharacteristic(item.service.uuid.toString(), item.uuid)
        }
        binding.imageView5.setOnClickListener {
            val bleInstance = BleViewModel
            if (!bleInstance.isScanning()) return@setOnClickListener
            // The selection flips first and the branch reads the new state. Selecting stores the
            // service uuid in address and the characteristic uuid in name. Deselecting clears both
            // and posts a ConnectEvent(false).
            binding.imageView5.isSelected = !binding.imageView5.isSelected
            if (binding.imageView5.isSelected) {
                bleInstance.address = item.service.uuid.toString()
                bleInstance.name = item.uuid
            } else {
                bleInstance.address = ""
                bleInstance.name = ""
                LiveEventBus.get(ConnectEvent::class.java).post(ConnectEvent(false, item.uuid))
            }
            changeUUid(
                item.mac,
                item.service.uuid.toString(),
                item.uuid,
                8,
                binding.imageView5.isSelected
            )
        }
        binding.imageView3.setOnClickListener {
            val bleInstance = BleViewModel
            if (!bleInstance.isScanning()) return@setOnClickListener
            // The current selection picks stop or start, and the view is not toggled here. isAdd
            // is the negation, so it is true when notifying starts. The next convert resets the
            // state from isNotifyEnabled.
            if (binding.imageView3.isSelected) {
                bleInstance.stopNotify(item.service.uuid.toString(), item.uuid)
            } else {
                bleInstance.startNotify(item.service.uuid.toString(), item.uuid)
            }
            changeUUid(
                item.mac,
                item.service.uuid.toString(),
                item.uuid,
                16,
                binding.imageView3.isSelected.not()
            )
        }
        binding.imageView2.setOnClickListener {
            val bleInstance = BleViewModel
            if (!bleInstance.isScanning()) return@setOnClickListener
            if (binding.imageView2.isSelected) {
                bleInstance.stopIndicate(item.service.uuid.toString(), item.uuid)
            } else {
                bleInstance.startIndicate(item.service.uuid.toString(), item.uuid)
            }
            changeUUid(
                item.mac,
                item.service.uuid.toString(),
                item.uuid,
                32,
                binding.imageView2.isSelected.not()
            )
        }
        // Button states come from BleViewModel rather than the row, so rebinding shows the current
        // BLE state.
        val bleInstance = BleViewModel
        binding.imageView5.isSelected = item.uuid == bleInstance.name
        binding.imageView3.isSelected = bleInstance.isNotifyEnabled(item.uuid)
        binding.imageView2.isSelected = bleInstance.isIndicateEnabled(item.uuid)
        // TextUtils.isEmpty hides the value line for both null and empty values, though the text
        // is set either way.
        if (TextUtils.isEmpty(item.value)) {
            binding.textView6.visibility = View.GONE
        } else {
            binding.textView6.visibility = View.VISIBLE
        }
        binding.textView6.text = "Value: ${item.value}"
        binding.executePendingBindings()
    }

    /**
     * Runs in BleViewModel's scope on Dispatchers.IO. It edits the cached history list, then
     * writes the whole list back for the given mac.
     */
    private fun changeUUid(
        mac: String,
        serviceUuid: String,
        characteristicUuid: String,
        useType: Int,
        isAdd: Boolean
    ) {
        BleViewModel.viewModelScope.launch(Dispatchers.IO) {
            val instance = EDebuggerDatabase.getDatabase()
            val dao = instance.historyUsedServiceDao
            val oldData = HistoryUsedService()
            oldData.mac = mac
            // Loads only while the cache is null. A parse failure is printed and leaves the list
            // empty.
            if (historyServices == null) {
                historyServices = ArrayList()
                val data = dao.query(oldData.mac)
                if (data != null && data.servicesJson != null && data.servicesJson.isNotEmpty()) {
                    try {
                        JsonUtils.fromJson<ArrayList<HistoryServiceItem>>(
                            data.servicesJson,
                            object : TypeToken<ArrayList<HistoryServiceItem>>() {}.type
                        )?.let {
                            if (it.isNotEmpty()) historyServices?.addAll(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            historyServices ?: return@launch
            var exists = false
            if (historyServices!!.isNotEmpty()) {
                for (historyServiceItem in historyServices!!) {
                    // Adding a type-8 entry first removes one existing type-8 entry and posts
                    // ConnectEvent(false) for it. Example: with [(S1,C1,8)], adding (S2,C2,8)
                    // removes C1 and posts false for it, then appends (S2,C2,8) and posts true for
                    // C2.
                    if (isAdd && useType == 8 && historyServiceItem.useType == 8) {
                        LiveEventBus.get(ConnectEvent::class.java)
                            .post(ConnectEvent(false, historyServiceItem.characteristicUuid))
                        historyServices!!.remove(historyServiceItem)
                        break
                    }
                }
                // A match needs the service uuid, the characteristic uuid and useType to be equal.
                // Adding only marks that it exists; removing deletes the first match and stops
                // iterating.
                for (historyServiceItem in historyServices!!) {
                    if (serviceUuid == historyServiceItem.serviceUuid
                        && characteristicUuid == historyServiceItem.characteristicUuid
                        && useType == historyServiceItem.useType
                    ) {
                        if (isAdd) exists = true else {
                            historyServices!!.remove(historyServiceItem)
                            exists = true
                            break
                        }
                    }
                }
            }
            if (isAdd && !exists) historyServices!!.add(
                HistoryServiceItem(
                    serviceUuid,
                    characteristicUuid,
                    useType
                )
            )
            if (isAdd && useType == 8) LiveEventBus.get(ConnectEvent::class.java)
                .post(ConnectEvent(true, characteristicUuid))
            // The row id is looked up again so an existing record for this mac is updated instead
            // of duplicated.
            oldData.servicesJson = JsonUtils.toJson(historyServices)
            val savedData = dao.query(oldData.mac)
            if (savedData != null) {
                oldData.id = savedData.id
                dao.update(oldData)
            } else {
                dao.insert(oldData)
            }
        }
    }
}
