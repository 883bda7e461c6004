/*
 * Edits a text widget. It loads the stored text into one EditText, requires that text to be
 * non-empty, and builds a WidgetInfo of type 1 holding it, with the interval option shown.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.data.getTextString
import com.e.debugger.data.isEditTextEmpty
import com.e.debugger.databinding.DialogTextInputBinding
import com.e.debugger.widget.BaseWidgetDialog
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

/**
 * 文本输入控件的编辑对话框
 */
class TextInputDialog(
    activity: Activity,
    itemType: Boolean,
    dataStructure: DataStructure?
) : BaseWidgetDialog<DialogTextInputBinding>(activity, itemType, dataStructure) {

    override fun createContentBinding(context: Context): DialogTextInputBinding =
        DialogTextInputBinding.inflate(LayoutInflater.from(context))

    fun loadWidgetInfo(widget: WidgetInfo) {
        setWidgetInfo(widget)
        template.editText.setText(widget.text)
        // Puts the cursor after the last character. The length is taken from the same string that
        // was just set.
        template.editText.setSelection(widget.text.length)
        bindWidgetInfo(widget)
    }

    override fun isIntervalVisible(): Boolean {
        return true
    }

    override fun validateInput(): Boolean {
        // TextUtils.isEmpty checks only the length, so text made entirely of spaces passes this
        // check.
        return !TextUtils.isEmpty(template.editText.text.toString())
    }

    override fun buildWidgetInfo(): WidgetInfo {
        var widget = widget ?: WidgetInfo()
        // Edit mode yields a new WidgetInfo and leaves the loaded one unchanged.
        if (isEdit) widget = WidgetInfo()
        return widget.apply {
            type = 1
            text = template.editText.getTextString()
        }
    }

    override fun showInvalidInput() {
        if (template.editText.isEditTextEmpty()) {
            ToastHelper.showRes(R.string.w5)
        }
    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.v5)
    }
}
