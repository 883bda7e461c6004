/*
 * Builds a bottom-anchored dialog with two horizontal pickers, one of widgets and one of
 * components, and reports the chosen item's type through itemListener before closing. The
 * constructor sets up the dialog and finds the lock icon and hint views. It then fills both lists
 * through SmallWidgetAdapter. The Boolean passed to itemListener is false for the first list and
 * true for the second. bindLockState sets the hint and lock icon from ad and limit state and wires
 * the icon to a caller-supplied callback, and show opens the dialog.
 */
package com.e.debugger.widget.component

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debugger.R
import com.e.debugger.databinding.RvItemSmallWidgetBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import debugger.overlay.WidgetItem
import app.ble.gatt.AdConfig2
import app.ble.gatt.AdManager
import app.ble.gatt.AppPrefs
import util.DimenHelper
import app.ble.gatt.ResourceHelper

class DialogSmallComponent(activity: Activity) {

    /**
     * The window is widened to match the parent and pinned to the bottom so the sheet spans the
     * screen width; its height is left to the layout.
     */
    private val dialog = Dialog(activity, R.style.BottomDialog).apply {
        setContentView(R.layout.dialog_small_component)

        // 设置窗口大小和位置
        window?.apply {
            attributes?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnimation)
        }

        // 点击外部可关闭
        setCanceledOnTouchOutside(true)
    }

    /**
     * Read at click time and null-checked, so a tap with no listener set still closes the dialog.
     */
    var itemListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Both views are looked up once in init, and every later use is null-safe.
     */
    private var lockIcon: ImageView? = null
    private var hintView: TextView? = null

    init {
        lockIcon = dialog.findViewById(R.id.iv_lock)
        hintView = dialog.findViewById(R.id.tv_hint)

        dialog.findViewById<RecyclerView>(R.id.rv_widgets).run {

            val widgetAdapter = SmallWidgetAdapter()
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            this.adapter = widgetAdapter

            val items = ArrayList<WidgetItem>()

            // Types 1 to 5 are the values handed to itemListener with false; the order added here
            // is the on-screen order.
            items.add(WidgetItem(1, "Text", R.drawable.ic_widget_text))
            items.add(WidgetItem(2, "Button", R.drawable.ic_widget_button))
            items.add(WidgetItem(3, "Switch", R.drawable.ic_widget_switch))
            items.add(WidgetItem(4, "SeekBar", R.drawable.ic_widget_seekbar))
            items.add(WidgetItem(5, "Rocker", R.drawable.ic_widget_rocker))

            widgetAdapter.setNewInstance(items)

            widgetAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // position indexes the adapter's current data, so the type comes from the
                    // tapped row's item.
                    itemListener?.invoke(widgetAdapter.data[position].type, false)
                    dialog.dismiss()
                }
            })
        }

        dialog.findViewById<RecyclerView>(R.id.rv_components).run {

            val componentAdapter = SmallWidgetAdapter()
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            this.adapter = componentAdapter

            val items = ArrayList<WidgetItem>()

            // Types 6 to 10 are added out of numeric order; the screen follows this list while the
            // type passed on is the item's own number, so tapping the first card gives 10 with
            // true.
            items.add(WidgetItem(10, "Info", R.drawable.ic_component_info))
            items.add(WidgetItem(7, "Power", R.drawable.ic_component_power))
            items.add(WidgetItem(8, "Light", R.drawable.ic_component_light))
            items.add(WidgetItem(9, "Btn", R.drawable.ic_component_btn))
            items.add(WidgetItem(6, "Wave", R.drawable.ic_component_wave))

            componentAdapter.setNewInstance(items)

            componentAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    itemListener?.invoke(componentAdapter.data[position].type, true)
                    dialog.dismiss()
                }
            })
        }


    }


    /**
     * Shows the plain lock hint when the user has ad-free access or the reward limit for the
     * configured reward id is reached, and otherwise a formatted hint built with the current
     * user's id. The lock icon hides only for ad-free access, so it stays visible once the limit
     * is reached.
     */
    fun bindLockState(rewardCallback: () -> Unit) {

        if (AdManager.hasAdFreeAccess() || AppPrefs.isLimitReached(AdConfig2.adIds.rewardId, AdConfig2.config.rewardLimit)) {
            hintView?.text = ResourceHelper.getString(R.string.lock_hint)
            lockIcon?.visibility = if (AdManager.hasAdFreeAccess()) View.GONE else View.VISIBLE
        } else {
            hintView?.text = ResourceHelper.getString(R.string.lock_hint_format, AdManager.currentUser?.userId ?: "")
            lockIcon?.visibility = View.VISIBLE
        }

        // Set in both branches, and each call replaces the earlier listener, so only the latest
        // rewardCallback runs on a tap.
        lockIcon?.setOnClickListener { notifyReward(rewardCallback, it) }
    }

    private fun notifyReward(rewardCallback: () -> Unit, view: View) {
        rewardCallback.invoke()
    }


    fun show() {
        dialog.show()
    }


    /**
     * Binds WidgetItem rows to the small-widget item layout through data binding; both lists in
     * the dialog share this class.
     */
    class SmallWidgetAdapter :
        BaseQuickAdapter<WidgetItem, BaseDataBindingHolder<RvItemSmallWidgetBinding>>(R.layout.rv_item_small_widget) {

        override fun convert(
            holder: BaseDataBindingHolder<RvItemSmallWidgetBinding>,
            item: WidgetItem,
        ) {
            // A holder without a binding is left unbound.
            val binding = holder.dataBinding ?: return

            binding.icon.setImageResource(item.iconRes)
            binding.label.text = item.label

            // Only the last row gets a 16dp right margin and every other row is reset to 0,
            // because a recycled view that was last may come back at another position; with five
            // items, only position 4 gets the margin.
            if (holder.layoutPosition == data.size - 1) {
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin = DimenHelper.dp(16)
            } else {
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.rightMargin = 0
            }

            // requestLayout makes the changed margin take effect, and executePendingBindings
            // applies the binding now rather than on the next frame.
            binding.root.requestLayout()


            binding.executePendingBindings()
        }
    }
}
