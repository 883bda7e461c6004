/*
 * Edits a switch widget the same way as the state action dialog, with open and close hex commands
 * and their encode types. The stored type, however, is always 3 rather than a value from the
 * constructor. Validation needs raw text in both fields, and the title comes from its own string.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.databinding.DialogSwitchBinding
import com.e.debugger.widget.BaseWidgetDialog
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

/**
 * 开关控件的编辑对话框
 */
class SwitchDialog(
    activity: Activity,
    itemType: Boolean,
    dataStructure: DataStructure? = null
) : BaseWidgetDialog<DialogSwitchBinding>(activity, itemType, dataStructure) {

    override fun createContentBinding(context: Context): DialogSwitchBinding =
        DialogSwitchBinding.inflate(LayoutInflater.from(context))

    override fun validateInput(): Boolean {
        return !TextUtils.isEmpty(template.secondHexEditText.getRawText())
                && !TextUtils.isEmpty(template.firstHexEditText.getRawText())
    }


    fun loadWidgetInfo(widget: WidgetInfo) {
        setWidgetInfo(widget)
        template.secondHexEditText.decodeAndShow(widget.openCommand, widget.openCommandEncodeType)
        template.firstHexEditText.decodeAndShow(widget.closeCommand, widget.closeCommandEncodeType)
    }

    override fun buildWidgetInfo(): WidgetInfo {
        var widget = widget ?: WidgetInfo()
        // When isEdit is true, the result is a new WidgetInfo carrying only the fields set below.
        // Otherwise the loaded widget, if any, is changed in place.
        if (isEdit) widget = WidgetInfo()
        return widget.apply {
            type = 3
            // The hex text and the encode type come from the same field, so encodeText and
            // getEncodeType must stay paired per command.
            openCommand = template.secondHexEditText.encodeText()
            openCommandEncodeType = template.secondHexEditText.getEncodeType()
            closeCommand = template.firstHexEditText.encodeText()
            closeCommandEncodeType = template.firstHexEditText.getEncodeType()
        }
    }

    override fun showInvalidInput() {
        when {
            // When both fields are empty, only the open-command toast appears.
            template.secondHexEditText.isContentEmpty() -> ToastHelper.showRes(R.string.l3)
            template.firstHexEditText.isContentEmpty() -> ToastHelper.showRes(R.string.Z)
        }
    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.p5)
    }
}
