/*
 * Renders DeviceInfo entries by inflating one view per entry straight into a caller-given
 * ViewGroup, reusing convert for binding instead of a RecyclerView. setData must run first: it
 * stores the container, replaces the list and tags each child with its holder. notifyChanged
 * depends on those tags to rebind children by index. An icon tap opens a lazily built alias dialog
 * whose callbacks add or remove an alias for the chosen item's uuid, then rebind the container.
 * convert also attaches an expand/collapse helper whose state is written back to the item's
 * isBonded field.
 */
package com.e.debugger.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.activity.BaseActivity
import com.e.debugger.databinding.RvItemServiceBinding
import com.e.debugger.utils.AliasHelper
import app.json.DeviceInfo
import app.ble.gatt.CollapseAnimHelper
import util.DimenHelper
import app.ble.gatt.Logger
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import dialog.AliasDialog

internal class ServiceAdapter :
    BaseQuickAdapter<DeviceInfo, BaseDataBindingHolder<RvItemServiceBinding>>(R.layout.rv_item_service, ArrayList()) {
    /**
     * Set by setData; the dialog callbacks use it to rebind after alias changes.
     */
    private var container: ViewGroup? = null
    /**
     * Item whose alias is being edited; it changes only when the dialog is actually shown.
     */
    private var serviceInfo: DeviceInfo? = null

    private var aliasDialog: AliasDialog? = null

    /**
     * Built once, on the first icon tap; both callbacks read serviceInfo at the moment a button is
     * pressed, not when the dialog was built.
     */
    private fun initDialog(context: Context) {
        val dialog = AliasDialog(context)
        dialog.setTitle(ResourceHelper.getString(R.string.alias))
        dialog.setHint(ResourceHelper.getString(R.string.input_alias))
        dialog.setLeftText(ResourceHelper.getString(R.string.delete))
        // The delete button removes the alias only when the current item has a uuid, then rebinds
        // the container.
        dialog.setLeftCallback {
            serviceInfo?.let {
                it.uuid?.let { uuid ->
                    AliasHelper.removeAlias(uuid)
                    container?.let { parent ->
                        notifyChanged(parent)
                    }
                }
            }
            container?.let { parent ->
                notifyChanged(parent)
            }
        }
        // Empty input shows a hint toast and changes nothing; the lambda yields s.isNotEmpty(), so
        // empty input gives false.
        dialog.setConfirmCallback { _, s ->
            if (s.isEmpty()) {
                ToastHelper.show(ResourceHelper.getString(R.string.input_alias))
            } else {
                serviceInfo?.let {
                    it.uuid?.let { uuid ->
                        AliasHelper.addAlias(uuid, s)
                        container?.let { parent ->
                            notifyChanged(parent)
                        }
                    }
                }
            }
            s.isNotEmpty()
        }
        aliasDialog = dialog
    }

    /**
     * Child i of the container is bound to data[i], and notifyChanged relies on that order; null
     * data leaves the container empty.
     */
    fun setData(
        data: Collection<DeviceInfo>?,
        container: ViewGroup
    ) {
        this.container = container
        setList(data)
        container.removeAllViews()
        data?.forEach { item ->
            val binding = container.run { RvItemServiceBinding.inflate(LayoutInflater.from(context)) }
            val holder = BaseDataBindingHolder<RvItemServiceBinding>(binding.root)
            // The holder goes into the view's tag because there is no RecyclerView to track it;
            // notifyChanged reads it back from there.
            binding.root.tag = holder
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = DimenHelper.dp(4)
            lp.bottomMargin = DimenHelper.dp(4)
            lp.leftMargin = DimenHelper.dp(16)
            lp.rightMargin = DimenHelper.dp(16)
            container.addView(binding.root, lp)
            convert(holder, item)
            val uuid = item.uuid
            // The uuid is captured per item when the listener is made; returning true consumes the
            // long press so no click follows.
            binding.rootLayout.setOnLongClickListener {
                Logger.log("UUID: $uuid")
                ToastHelper.showRes(R.string.copy_success)
                return@setOnLongClickListener true
            }
            binding.iconView.setOnClickListener {
                if (aliasDialog == null) {
                    initDialog(container.context)
                }
                aliasDialog?.setContent(item.getDisplayName())
                // The content is set before the showVip() check, but the dialog opens, and
                // serviceInfo switches to this item, only when showVip() returns false.
                if (!(container.context as BaseActivity<*, *>).showVip()) {
                    aliasDialog?.show()
                    serviceInfo = item
                }
            }
        }
    }

    /**
     * Rebinds each tagged child with the item at the same index; untagged children are skipped,
     * and with 3 children but 2 items getOrNull leaves the third child as it was.
     */
    fun notifyChanged(container: ViewGroup) {
        val count = container.childCount
        for (i in 0 until count) {
            val child = container.getChildAt(i)
            child.tag?.let {
                val holder = it as BaseDataBindingHolder<RvItemServiceBinding>

                data.getOrNull(i)?.let { item ->
                    convert(holder, item)
                }
            }
        }
    }

    public override fun convert(
        holder: BaseDataBindingHolder<RvItemServiceBinding>,
        item: DeviceInfo
    ) {
        val binding = holder.dataBinding
        binding?.let {
            // A new helper is made on each bind, starting expanded when isBonded is true and
            // collapsed otherwise.
            val helper = CollapseAnimHelper(it.llCharacteristic, it.expandView)
            if (item.isBonded) {
                helper.expand()
            } else {
                helper.collapse()
            }
            // The collapse state is written back to isBonded so a later rebind restores it; the
            // root click listener replaces any earlier one.
            helper.setListener(object : CollapseAnimHelper.CollapseListener {
                override fun onStateChange(collapsed: Boolean, rate: Float) {
                    item.isBonded = !collapsed
                }
            })
            it.rootLayout.setOnClickListener { view ->
                helper.toggle()
            }

            // isAutoConnect picks the colors: a green card on gray_200 when true, a gray_500 card
            // on gray_500 otherwise.
            val cardColor = if (item.isAutoConnect) R.color.green_500 else R.color.gray_500
            it.cardView.setCardBackgroundColor(ResourceHelper.getColor(cardColor))
            val cardBg = if (item.isAutoConnect) R.color.gray_200 else R.color.gray_500
            it.rootLayout.setBackgroundColor(ResourceHelper.getColor(cardBg))

            it.setItem(item)
            // The nested characteristic adapter is read from rvCharacteristic's tag and rebinds
            // that list too; without a tag this step is skipped.
            val adapter = it.rvCharacteristic.tag as CharacteristicAdapter?
            adapter?.notifyChanged(it.rvCharacteristic)

            it.executePendingBindings()
        }
    }
}
