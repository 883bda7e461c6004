/*
 * Shows DataInfo entries as labelled cells, with a background color chosen by type. Each cell
 * forwards its touches and clicks to the base adapter's child listeners. moveItem lets a caller
 * reorder entries in place.
 */
package com.e.debugger.adapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.data.DataInfo
import com.e.debugger.databinding.RvItemByteBinding
import java.util.ArrayList
import java.util.Collections

class ByteAdapter : BaseQuickAdapter<DataInfo, BaseDataBindingHolder<RvItemByteBinding>>(
    R.layout.rv_item_byte, ArrayList()
) {
    /**
     * Swaps the two entries in data and reports a move. For adjacent positions, such as 2 and 3,
     * the swap and the move describe the same result.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun convert(
        holder: BaseDataBindingHolder<RvItemByteBinding>,
        item: DataInfo
    ) {
        holder.dataBinding?.let { binding ->
            when (item.type) {
                1 -> {
                    binding.valueView.setBackgroundResource(R.color.byte_data)
                }

                2 -> {
                    binding.valueView.setBackgroundResource(R.color.byte_print)
                }

                3 -> {
                    binding.valueView.setBackgroundResource(R.color.byte_unformat)
                }

                4 -> {
                    binding.valueView.setBackgroundResource(R.color.byte_analysis)
                }
            }
            binding.valueView.text = item.name
            // Every touch event, not only a long press, calls setOnItemChildLongClick. Returning
            // false leaves the event unconsumed, so the click listener still fires. layoutPosition
            // is read when the event happens, so it follows moves.
            binding.valueView.setOnTouchListener { v, event ->
                setOnItemChildLongClick(v, holder.layoutPosition)
                false
            }
            binding.valueView.setOnClickListener { v: View ->
                setOnItemChildClick(
                    v, holder.layoutPosition
                )
            }
            binding.executePendingBindings()
        }
    }
}
