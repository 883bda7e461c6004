/*
 * Defines the editor for a type-4 slider widget, which holds a min/max range and two hex commands.
 * secondEditText holds min and firstEditText holds max. hexValueText maps to headerCommand and
 * hexStepText to tailCommand. validateInput requires both bounds with max strictly greater than
 * min. showInvalidInput checks the same conditions and shows one toast for the first one that
 * fails. buildWidgetInfo writes the fields back into a WidgetInfo.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import app.ble.gatt.NumberParser
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.data.getTextAsInt
import com.e.debugger.data.isEditTextEmpty
import com.e.debugger.data.isEditTextNotEmpty
import com.e.debugger.databinding.DialogSeekbarBinding
import com.e.debugger.widget.BaseWidgetDialog

class SeekBarDialog(
    activity: Activity,
    scheduleEnabled: Boolean,
    structure: DataStructure?
) : BaseWidgetDialog<DialogSeekbarBinding>(activity, scheduleEnabled, structure) {

    override fun showInvalidInput() {
        when {
            binding.secondEditText.isEditTextEmpty() -> ToastHelper.showRes(R.string.y2)
            binding.firstEditText.isEditTextEmpty() -> ToastHelper.showRes(R.string.v2)
            // Equal bounds also fail here: min 10 with max 10 gives 10 <= 10, so this toast is
            // shown.
            NumberParser.parseInt(binding.firstEditText.text.toString()) <= NumberParser.parseInt(binding.secondEditText.text.toString()) ->
                ToastHelper.showRes(R.string.u2)
        }
    }

    override fun createContentBinding(context: Context): DialogSeekbarBinding =
        DialogSeekbarBinding.inflate(LayoutInflater.from(context))

    // 数据回显
    fun bindInfo(info: WidgetInfo) {
        setWidgetInfo(info)
        binding.hexValueText.decodeAndShow(info.headerCommand, info.headerCommandEncodeType)
        binding.hexStepText.decodeAndShow(info.tailCommand, info.tailCommandEncodeType)
        // The bounds are shown as plain decimal text, and each caret is placed at the end of its
        // number.
        binding.secondEditText.setText(info.min.toString())
        binding.firstEditText.setText(info.max.toString())
        binding.secondEditText.setSelection(info.min.toString().length)
        binding.firstEditText.setSelection(info.max.toString().length)
    }

    override fun validateInput(): Boolean {
        return binding.secondEditText.isEditTextNotEmpty() &&
                binding.firstEditText.isEditTextNotEmpty() &&
                NumberParser.parseInt(binding.firstEditText.text.toString()) > NumberParser.parseInt(binding.secondEditText.text.toString())
    }

    override fun buildWidgetInfo(): WidgetInfo {
        val src = widgetInfo ?: WidgetInfo()
        // When isLoaded is true, a new WidgetInfo is built and the bound one is left untouched.
        // Otherwise the bound info, or a new one, is modified in place.
        val info = if (isLoaded) WidgetInfo() else src

        info.type = 4
        // The bounds are read with getTextAsInt, while validation parses them with
        // NumberParser.parseInt.
        info.min = binding.secondEditText.getTextAsInt()
        info.max = binding.firstEditText.getTextAsInt()

        info.headerCommand = binding.hexValueText.encodeText()
        info.headerCommandEncodeType = binding.hexValueText.getEncodeType()
        info.tailCommand = binding.hexStepText.encodeText()
        info.tailCommandEncodeType = binding.hexStepText.getEncodeType()

        return info
    }

    override fun getTitle(): String = ResourceHelper.getString(R.string.E4)
}
