/*
 * Defines the editor for a type-9 button widget, which holds a name and two hex commands. bindInfo
 * copies a stored WidgetInfo into the fields. The overrides serve BaseWidgetDialog: validateInput
 * requires the name and the first command, showInvalidInput reports whichever of the two is
 * missing, and buildWidgetInfo writes the fields back. The second command is optional.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater

import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.databinding.DialogRoundButtonBinding
import com.e.debugger.widget.BaseWidgetDialog

class RoundButtonDialog(
    activity: Activity,
    scheduleEnabled: Boolean,
    structure: DataStructure? = null
) : BaseWidgetDialog<DialogRoundButtonBinding>(activity, scheduleEnabled, structure) {

    override fun showInvalidInput() {
        // The checks run in the same order as validateInput, so the toast names the first empty
        // required field.
        if (TextUtils.isEmpty(binding.editText.text.toString())) {
            ToastHelper.showRes(R.string.G1)
        } else if (TextUtils.isEmpty(binding.firstHexEditText.getRawText())) {
            ToastHelper.showRes(R.string.j1)
        }
    }

    override fun createContentBinding(context: Context): DialogRoundButtonBinding {
        return DialogRoundButtonBinding.inflate(LayoutInflater.from(context))
    }

    fun bindInfo(info: WidgetInfo) {
        setWidgetInfo(info)
        binding.editText.setText(info.name)
        // The first editor holds buttonCommand and the second holds buttonUpCommand, each decoded
        // with its own stored encode type.
        binding.firstHexEditText.decodeAndShow(info.buttonCommand, info.buttonCommandEncodeType)
        binding.secondHexEditText.decodeAndShow(info.buttonUpCommand, info.buttonCommandUpEncodeType)
        binding.editText.setSelection(info.name.length)

        // This restores the widget's schedule flag and interval from the stored info.
        setIntervalValue(info.schedule, info.intervalTime)
    }

    // 校验逻辑
    override fun validateInput(): Boolean {
        return !TextUtils.isEmpty(binding.editText.text.toString()) &&
                !TextUtils.isEmpty(binding.firstHexEditText.getRawText())
    }

    override fun buildWidgetInfo(): WidgetInfo {
        val src = widgetInfo ?: WidgetInfo()
        // When isLoaded is true, a fresh WidgetInfo is filled so the bound object stays unchanged,
        // and any field not set below keeps its constructor default. Otherwise the bound info, or
        // a new one if none was bound, is updated in place.
        val info = if (isLoaded) WidgetInfo() else src

        info.type = 9

        info.name = binding.editText.text.toString()
        info.buttonCommand = binding.firstHexEditText.encodeText()
        info.buttonCommandEncodeType = binding.firstHexEditText.getEncodeType()
        info.buttonUpCommand = binding.secondHexEditText.encodeText()
        info.buttonCommandUpEncodeType = binding.secondHexEditText.getEncodeType()

        return info
    }

    override fun getTitle(): String = ResourceHelper.getString(R.string.J)

    // 定时设置
    override fun onDialogReady() {
        super.onDialogReady()
        // Runs after the base setup and turns scheduling on for this widget.
        setScheduleEnabled(true)
    }
}
