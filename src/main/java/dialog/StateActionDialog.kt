/*
 * Edits a widget that holds two hex commands, each with its own encode type: the open command in
 * secondHexEditText and the close command in firstHexEditText. loadWidgetInfo decodes the stored
 * commands into the two fields. buildWidgetInfo encodes them back, together with the type given to
 * the constructor. Validation passes only when both fields hold raw text.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.databinding.DialogStateActionBinding
import com.e.debugger.widget.BaseWidgetDialog
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

/**
 * 状态动作控件的编辑对话框
 */
class StateActionDialog(
    activity: Activity,
    val type: Int,
    itemType: Boolean,
    dataStructure: DataStructure? = null
) : BaseWidgetDialog<DialogStateActionBinding>(activity, itemType, dataStructure) {

    override fun createContentBinding(context: Context): DialogStateActionBinding =
        DialogStateActionBinding.inflate(LayoutInflater.from(context))

    fun loadWidgetInfo(widget: WidgetInfo) {
        setWidgetInfo(widget)
        // Each field decodes with the encode type stored beside its command, so a command and its
        // type must be read and written together.
        template.secondHexEditText.decodeAndShow(widget.openCommand, widget.openCommandEncodeType)
        template.firstHexEditText.decodeAndShow(widget.closeCommand, widget.closeCommandEncodeType)
    }

    override fun validateInput(): Boolean {
        return !TextUtils.isEmpty(template.secondHexEditText.getRawText())
                && !TextUtils.isEmpty(template.firstHexEditText.getRawText())
    }

    override fun buildWidgetInfo(): WidgetInfo {
        var widget = widget ?: WidgetInfo()
        if (isEdit) widget = WidgetInfo()
        return widget.apply {
            type = this@StateActionDialog.type
            openCommand = template.secondHexEditText.encodeText()
            openCommandEncodeType = template.secondHexEditText.getEncodeType()
            closeCommand = template.firstHexEditText.encodeText()
            closeCommandEncodeType = template.firstHexEditText.getEncodeType()
        }
    }

    override fun showInvalidInput() {
        when {
            // Only one toast is shown. The open-command field is checked first, and the
            // close-command message appears only when the open field has content.
            template.secondHexEditText.isContentEmpty() -> ToastHelper.showRes(R.string.l3)
            template.firstHexEditText.isContentEmpty() -> ToastHelper.showRes(R.string.Z)
        }
    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.b5)
    }
}
