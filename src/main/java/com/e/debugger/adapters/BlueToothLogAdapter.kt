/*
 * Renders each Bluetooth log entry as one colored line of text. The entry's type picks a color,
 * and a failed entry switches to the error color. Failed type 2 and type 5 entries also get their
 * text wrapped in a failure string. A short UUID prefix is added when the entry has a UUID. When
 * showTime is on, a formatted timestamp is put in front with its own color span.
 */
package com.e.debugger.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.app.debugger.R
import com.e.debugger.data.formatDuration
import com.e.debugger.databinding.RvItemBluetoothLogBinding
import app.json.BleLogInfo
import app.ble.gatt.BleUuidLookup
import app.ble.gatt.ResourceHelper
import java.util.ArrayList

class BlueToothLogAdapter :
    BaseQuickAdapter<BleLogInfo, BaseDataBindingHolder<RvItemBluetoothLogBinding>>(R.layout.rv_item_bluetooth_log, ArrayList()) {
    /**
     * Read during each bind, so a change reaches only rows bound afterwards unless the list is
     * refreshed.
     */
    var showTime = true
    override fun convert(
        holder: BaseDataBindingHolder<RvItemBluetoothLogBinding>,
        item: BleLogInfo
    ) {
        holder.dataBinding?.let { binding ->
            binding.log = item
            var content = item.info
            // Declared var so that a failed entry can later replace the type color with the error
            // color.
            var color: Int = when (item.type) {
                2 -> {
                    if (!item.isSuccess) content =
                        ResourceHelper.getString(R.string.log_operate_failed, content)
                    ResourceHelper.getColor(R.color.log_operate)
                }

                3 -> ResourceHelper.getColor(R.color.log_notify)
                4 -> ResourceHelper.getColor(R.color.log_read)
                5 -> {
                    if (!item.isSuccess) content =
                        ResourceHelper.getString(R.string.log_result_failed, content)
                    ResourceHelper.getColor(R.color.log_result)
                }

                else -> ResourceHelper.getColor(R.color.log_default)
            }
            // The UUID prefix goes on before the timestamp, so the final text reads "<time>
            // [<short uuid>] <info>": two trailing spaces from the time string plus the joining
            // space.
            if (item.uuid.isNotEmpty()) {
                content =
                    "[${BleUuidLookup.extractShortUuid(item.uuid)}] $content"
            }

            // This applies to every type, including those whose text was already rewritten as a
            // failure above.
            if (!item.isSuccess) color = ResourceHelper.getColor(R.color.log_error)
            // The view color covers the plain-text path; in the timed path the spans below color
            // each range.
            binding.messageView.setTextColor(color)
            if (showTime) {
                val time = formatDuration(item.timeStamp) + "  "
                content = "$time $content"
                // If the time string is 6 characters including its two spaces, span 0..6 gets the
                // time color and 6..end gets the entry color, joining space included.
                val spannableString = SpannableStringBuilder(content)
                spannableString.setSpan(
                    ForegroundColorSpan(ResourceHelper.getColor(R.color.log_time)),
                    0,
                    time.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    time.length,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.messageView.text = spannableString
            } else {
                binding.messageView.text = content
            }
            // Applies the log variable binding now, during this bind, instead of waiting for the
            // next frame.
            binding.executePendingBindings()
        }
    }
}
