/*
 * Configures a wave widget with four channels, each bound to a data item through a spinner, and a
 * Y range that is either typed in or left automatic by a checkbox. bindWidgetInfo loads a
 * WidgetInfo into dataMap and the fields, then populateSpinner builds the item list and adapters,
 * and selectChannels restores the selections. That order matters because selection indices point
 * into spinnerItems. Picks flow through ChannelSelectListener into dataMap under keys channel_1 to
 * channel_4. buildWidgetInfo copies dataMap and the bounds out, with firstEditText holding the
 * maximum and secondEditText the minimum.
 */
package com.e.debugger.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import com.app.debugger.R
import com.e.debugger.data.DataInfo
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.data.getTextAsInt
import com.e.debugger.data.isEditTextEmpty
import com.e.debugger.data.isEditTextNotEmpty
import com.e.debugger.databinding.DialogWaveBinding
import app.ble.gatt.NumberParser
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class WaveSettingsDialog(activity: Activity, scheduleEnabled: Boolean, structure: DataStructure?) :
    BaseWidgetDialog<DialogWaveBinding>(activity, scheduleEnabled, structure) {

    companion object

    /**
     * Created on first use and shared by all four spinners, which it tells apart by view id.
     */
    val channelListener: ChannelSelectListener by lazy {
        ChannelSelectListener(
            this
        )
    }
    /**
     * Backing list shared by every spinner adapter, so a spinner position is also an index into
     * this list.
     */
    val spinnerItems: ArrayList<DataInfo> = ArrayList()

    class ChannelSelectListener(val dialog: WaveSettingsDialog) :
        MaterialSpinner.OnItemSelectedListener {
        // Maps the spinner id to a channel key and stores the chosen item there; getOrNull drops
        // out-of-range positions, leaving dataMap unchanged.
        override fun onItemSelected(spinner: MaterialSpinner, v: View?, position: Int, id: Long) {
            when (spinner.id) {
                R.id.Z3 -> {
                    // Choosing position 0 stores the entry without an id, which clears the binding
                    // for this channel.
                    dialog.spinnerItems.getOrNull(position)
                        ?.let { dataInfo -> dialog.dataMap["channel_1"] = dataInfo }
                }

                R.id.a4 -> {
                    dialog.spinnerItems.getOrNull(position)
                        ?.let { dataInfo -> dialog.dataMap["channel_2"] = dataInfo }
                }

                R.id.b4 -> {
                    dialog.spinnerItems.getOrNull(position)
                        ?.let { dataInfo -> dialog.dataMap["channel_3"] = dataInfo }
                }

                R.id.c4 -> {
                    dialog.spinnerItems.getOrNull(position)
                        ?.let { dataInfo -> dialog.dataMap["channel_4"] = dataInfo }
                }
            }
        }

        // With nothing selected the previous binding for the channel is kept.
        override fun onNothingSelected(spinner: MaterialSpinner) {
        }
    }

    override fun createContentBinding(context: Context): DialogWaveBinding {
        return DialogWaveBinding.inflate(LayoutInflater.from(context))
    }

    override fun isIntervalVisible(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.wave_title)
    }

    /**
     * Reports only the first failing check, in the order minimum empty, maximum empty, ordering;
     * max 10 and min 10 give the not-greater message because equal values fail.
     */
    override fun showInvalidInput() {
        if (requireContentBinding().secondEditText.isEditTextEmpty()) {
            ToastHelper.showRes(R.string.min_empty)
        } else if (requireContentBinding().firstEditText.isEditTextEmpty()) {
            ToastHelper.showRes(R.string.max_empty)
        } else if (NumberParser.parseInt(
                requireContentBinding().firstEditText.text.toString()
            ) <= NumberParser.parseInt(
                requireContentBinding().secondEditText.text.toString()
            )
        ) {
            ToastHelper.showRes(R.string.max_not_greater_than_min)
        }
    }

    /**
     * Since || binds looser than &&, the checkbox alone passes; otherwise both fields must be
     * filled and max strictly above min, so max 50 with min 60 fails.
     */
    override fun validateInput(): Boolean {
        // With automatic Y range the manual bounds are not checked
        return requireContentBinding().checkBox.isChecked
                || requireContentBinding().secondEditText.isEditTextNotEmpty()
                && requireContentBinding().firstEditText.isEditTextNotEmpty()
                && NumberParser.parseInt(
            requireContentBinding().firstEditText.text.toString()
        ) > NumberParser.parseInt(
            requireContentBinding().secondEditText.text.toString()
        )
    }

    override fun buildWidgetInfo(): WidgetInfo {
        var widgetInfo = this.widgetInfo ?: WidgetInfo()
        // When loaded is true a fresh WidgetInfo replaces the stored one, though the auto branch
        // below still reads bounds from the stored one.
        if (loaded) {
            widgetInfo = WidgetInfo()
        }
        // A new map is built, so later edits to dataMap do not change the map in the returned
        // info.
        widgetInfo.bindingMap = LinkedHashMap<String, DataInfo>().apply {
            putAll(dataMap)
        }
        widgetInfo.type = 6
        // Automatic Y keeps the stored bounds, or 0 and 100 when there is no stored info.
        if (requireContentBinding().checkBox.isChecked) {
            widgetInfo.yMin = this.widgetInfo?.yMin ?: 0
            widgetInfo.yMax = this.widgetInfo?.yMax ?: 100
        } else {
            widgetInfo.yMin = requireContentBinding().secondEditText.getTextAsInt()
            // An empty max field falls back to 100.
            widgetInfo.yMax =
                if (requireContentBinding().firstEditText.isEditTextEmpty()) {
                    100
                } else {
                    requireContentBinding().firstEditText.getTextAsInt()
                }
        }
        widgetInfo.autoY = requireContentBinding().checkBox.isChecked
        return widgetInfo
    }

    fun populateSpinner() {
        // Cleared first so repeated calls do not duplicate entries.
        spinnerItems.clear()
        // Only items with a non-empty id are bindable; with no structure or no list the spinners
        // get just the empty entry.
        dataStructure?.let {
            it.list?.let { infos ->
                infos.forEach { dataInfo ->
                    if (dataInfo.id.isNotEmpty()) {
                        spinnerItems.add(dataInfo)
                    }
                }
            }
        }
        // Entry without id at index 0, shown ahead of the bindable data items
        spinnerItems.add(
            0,
            DataInfo("", -1, ResourceHelper.getString(R.string.empty_item))
        )
        // An adapter is set only for channel keys present in dataMap, which bindWidgetInfo fills
        // with all four first; each spinner gets its own adapter over the same list.
        dataMap.entries.forEach {
            val arrayAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerItems)
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            when (it.key) {
                "channel_1" -> {
                    requireContentBinding().firstSpinner.adapter = arrayAdapter
                    requireContentBinding().firstSpinner.setOnItemSelectedListener(channelListener)
                }

                "channel_2" -> {
                    requireContentBinding().secondSpinner.adapter = arrayAdapter
                    requireContentBinding().secondSpinner.setOnItemSelectedListener(
                        channelListener
                    )
                }

                "channel_3" -> {
                    requireContentBinding().thirdSpinner.adapter = arrayAdapter
                    requireContentBinding().thirdSpinner.setOnItemSelectedListener(channelListener)
                }

                "channel_4" -> {
                    requireContentBinding().fourthSpinner.adapter = arrayAdapter
                    requireContentBinding().fourthSpinner.setOnItemSelectedListener(channelListener)
                }

                else -> return@forEach
            }
        }
    }

    fun selectChannels(channelMap: HashMap<String, DataInfo>) {
        // Placeholder text is set first, so a channel with no match keeps it.
        requireContentBinding().firstSpinner.setText(ResourceHelper
            .getString(R.string.placeholder))
        requireContentBinding().secondSpinner.setText(ResourceHelper
            .getString(R.string.placeholder))
        requireContentBinding().thirdSpinner.setText(ResourceHelper
            .getString(R.string.placeholder))
        requireContentBinding().fourthSpinner.setText(ResourceHelper
            .getString(R.string.placeholder))
        // Finds the first item whose id equals the bound id. Empty ids never match, so unbound
        // channels stay on the placeholder. With items [empty, A, B] and channel_2 bound to B,
        // index 2 is selected on secondSpinner.
        for ((key, value) in channelMap.entries) {
            var indexOf = -1
            for (i in spinnerItems.indices) {
                val spinnerItem = spinnerItems[i]
                if (spinnerItem.id == value.id && spinnerItem.id.isNotEmpty()) {
                    indexOf = i
                    break
                }
            }
            if (indexOf != -1) {
                when (key) {
                    "channel_1" -> {
                        requireContentBinding().firstSpinner.setSelection(indexOf)
                    }

                    "channel_2" -> {
                        requireContentBinding().secondSpinner.setSelection(indexOf)
                    }

                    "channel_3" -> {
                        requireContentBinding().thirdSpinner.setSelection(indexOf)
                    }

                    "channel_4" -> {
                        requireContentBinding().fourthSpinner.setSelection(indexOf)
                    }
                }
            }
        }
    }

    override fun bindWidgetInfo(widgetInfo: WidgetInfo) {
        // dataMap is replaced, not merged, so bindings from a previously bound info do not carry
        // over.
        dataMap.clear()
        dataMap.putAll(widgetInfo.bindingMap)
        // A missing channel gets an entry with an empty id, so all four keys exist for
        // populateSpinner and selectChannels.
        if (dataMap["channel_1"] == null) {
            dataMap["channel_1"] = DataInfo("", 1)
        }
        if (dataMap["channel_2"] == null) {
            dataMap["channel_2"] = DataInfo("", 1)
        }
        if (dataMap["channel_3"] == null) {
            dataMap["channel_3"] = DataInfo("", 1)
        }
        if (dataMap["channel_4"] == null) {
            dataMap["channel_4"] = DataInfo("", 1)
        }
        this.widgetInfo = widgetInfo

        // Manual bounds are shown with the cursor at the end of the text; in auto mode the fields
        // are left as they are.
        if (!widgetInfo.autoY) {
            requireContentBinding().secondEditText.setText(widgetInfo.yMin.toString())
            requireContentBinding().firstEditText.setText(widgetInfo.yMax.toString())
            requireContentBinding().secondEditText.setSelection(widgetInfo.yMin.toString().length)
            requireContentBinding().firstEditText.setSelection(widgetInfo.yMax.toString().length)
        }
        // Checking disables and clears both fields. Unchecking restores the bounds of the info
        // captured here, not any values typed before.
        requireContentBinding().checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, checked: Boolean ->
            requireContentBinding().firstEditText.isEnabled = !checked
            requireContentBinding().firstEditText.setHint(
                ResourceHelper.getString(if (checked) R.string.placeholder else R.string.hint_input))
            if (checked) {
                requireContentBinding().firstEditText.setText("")
                requireContentBinding().secondEditText.setText("")
            } else {
                requireContentBinding().firstEditText.setText(widgetInfo.yMax.toString())
                requireContentBinding().secondEditText.setText(widgetInfo.yMin.toString())
            }

            requireContentBinding().secondEditText.isEnabled = !checked
            requireContentBinding().secondEditText.hint =
                ResourceHelper.getString(if (checked) R.string.placeholder else R.string.hint_input)

        }
        // The listener is registered first so that this call applies the field state when it
        // changes the checked state.
        requireContentBinding().checkBox.setChecked(widgetInfo.autoY)

        // Must run before selectChannels, whose indices refer to the list and adapters built here.
        populateSpinner()
        selectChannels(dataMap)
    }
}
