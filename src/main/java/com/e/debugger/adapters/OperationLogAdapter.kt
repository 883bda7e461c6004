/*
 * Supplies an AdapterView with BLE operation log lines built from BleLogInfo. getView reuses a row
 * only when the row's stored type matches the new item's type; otherwise it inflates a new binding
 * and applies the horizontal margin. Text color depends on type and success, failures of types 2
 * and 5 get a wrapping string, a short UUID is prepended when present, and an optional timestamp
 * gets its own color. The public fields have no setters, so changes to them appear only on the
 * next redraw.
 */
package com.e.debugger.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.app.debugger.R
import com.e.debugger.data.formatDuration
import com.e.debugger.databinding.RvItemBluetoothLogBinding
import app.json.BleLogInfo
import app.ble.gatt.BleUuidLookup
import util.DimenHelper
import app.ble.gatt.ResourceHelper

class OperationLogAdapter : BaseAdapter() {
    var index = 0
    val data = arrayListOf<BleLogInfo>()
    var showTime: Boolean = true//显示时间
    var textSize = 13f
    /**
     * This margin is applied only when a new row is inflated, so changing it later affects only
     * rows inflated afterwards.
     */
    var marginHorizontal = DimenHelper.dp(16)

    /**
     * Replaces the whole list. A null or empty input leaves the list empty.
     */
    fun setList(list: ArrayList<BleLogInfo>?) {
        this.data.clear()
        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun addData(item: BleLogInfo) {
        this.data.add(item)
        notifyDataSetChanged()
    }

    fun addData(items: ArrayList<BleLogInfo>) {
        this.data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = this.data[position]

    override fun getItemId(position: Int): Long = position.toLong()


    /**
     * parent must be non-null whenever a new row has to be inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val item = data[position]

        var layoutChange = false
        var layoutConvertView = convertView
        val holder: SelectViewHolder
        val tag1 = R.id.T3

        // The row type is stored under tag T3 and the holder under U3. A recycled view whose
        // stored type differs from the item's type is not reused.
        if (layoutConvertView != null && layoutConvertView.getTag(tag1) == item.type) {
            holder = layoutConvertView.getTag(R.id.U3) as SelectViewHolder
            layoutChange = true
        } else {
            val binding = RvItemBluetoothLogBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            )
            holder = SelectViewHolder(binding)

            layoutConvertView = holder.binding.root
            layoutConvertView.setTag(R.id.U3, holder)
            layoutConvertView.setTag(R.id.T3, item.type)

            val layoutParams = holder.binding.messageView.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                leftMargin = marginHorizontal
                rightMargin = marginHorizontal
            }?.let { params ->
                holder.binding?.messageView?.let { view ->
                    view.layoutParams = params
                }
            }
        }

        with(holder.binding) {
            log = item

            var info = item.info

            // For example, a failed type-2 entry has its info wrapped by string S3 and gets base
            // color q, but the failure color j chosen below replaces q.
            val colorValue = when (item.type) {
                5 -> {
                    if (!item.isSuccess) {
                        info = ResourceHelper.getString(R.string.W5, info)
                    }
                    ResourceHelper.getColor(R.color.r)
                }

                4 -> {
                    ResourceHelper.getColor(R.color.o)
                }

                3 -> {
                    ResourceHelper.getColor(R.color.p)
                }

                2 -> {
                    if (!item.isSuccess) {
                        info = ResourceHelper.getString(R.string.S3, info)
                    }
                    ResourceHelper.getColor(R.color.q)
                }

                else -> {
                    ResourceHelper.getColor(R.color.s)
                }
            }

            //添加UUID
            if (item.uuid.isNotEmpty()) {
                // The UUID prefix is added after the failure wrapping, so it appears outside the
                // S3 or W5 text.
                info = "[${BleUuidLookup.extractShortUuid(item.uuid)}] $info"
            }

            val color = if (!item.isSuccess) {
                ResourceHelper.getColor(R.color.j)
            } else {
                colorValue
            }

            messageView.setTextColor(color)
            messageView.textSize = textSize

            if (showTime) {
                // The timestamp, its two trailing spaces and the extra space before info give
                // three spaces between time and message.
                val time = "${formatDuration(item.timeStamp)}  "
                val content = time + " $info"

                val spannable = SpannableStringBuilder(content)

                // 为时间戳添加颜色
                spannable.setSpan(
                    ForegroundColorSpan(ResourceHelper.getColor(R.color.y)),
                    0, time.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // 为日志内容添加颜色
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    time.length, content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                messageView.text = spannable
            } else {
                messageView.text = info
            }

            executePendingBindings()

            // A reused row requests layout again because the new text may change its height.
            if (layoutChange) {
                holder.binding.root.requestLayout()
            }
            return layoutConvertView
        }
    }
}
