/*
 * Asks for a UUID in a modal dialog that only its cancel and confirm buttons close. Confirm strips
 * spaces and rejects empty or unparseable text with a toast, leaving the dialog open. On success
 * it dismisses the dialog and passes the checkbox state and the cleaned UUID text to the confirm
 * listener. A DeviceInfo2 can be attached and read back, but nothing in this class reads it.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import app.json.DeviceInfo2
import com.app.debugger.R
import java.util.UUID

/**
 * UUID输入对话框
 */
class UuidInputDialog(context: Context) {

    private val dialog: Dialog = Dialog(context, R.style.b)

    private val titleView: TextView
    private val cancelButton: TextView
    private val confirmButton: TextView
    private val checkBox: CheckBox
    private val separator: View
    private val inputField: EditText

    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: ((Pair<Boolean, String>) -> Unit)? = null
    private var dataSource: DeviceInfo2? = null

    init {
        dialog.setContentView(R.layout.d0)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        titleView = dialog.findViewById(R.id.C7)
        cancelButton = dialog.findViewById(R.id.R5)
        confirmButton = dialog.findViewById(R.id.a6)
        checkBox = dialog.findViewById(R.id.i)
        separator = dialog.findViewById(R.id.G3)
        inputField = dialog.findViewById(R.id.U0)

        cancelButton.setOnClickListener {
            onCancelClicked()
        }

        confirmButton.setOnClickListener {
            onConfirmClicked()
        }

        inputField.setSelection(inputField.text.toString().length)
    }

    private fun onCancelClicked() {
        dismiss()
        cancelListener?.invoke()
    }

    /**
     * Example: "1234 5678-1234-1234-1234-123456789abc" becomes
     * "12345678-1234-1234-1234-123456789abc", passes UUID.fromString, is written back to the field
     * and sent on. By contrast, "abc" fails parsing and shows the error toast.
     */
    private fun onConfirmClicked() {
        var input = inputField.text.toString().replace(" ", "")

        if (input.isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.F5))
            return
        }

        input = input.replace(" ", "")

        try {
            UUID.fromString(input)
        } catch (exception: Exception) {
            ToastHelper.show(ResourceHelper.getString(R.string.G5))
            return
        }

        // Writing the cleaned text back means that reopening the same instance shows the value
        // that was accepted.
        inputField.setText(input)
        inputField.setSelection(input.length)

        dismiss()
        confirmListener?.invoke(
            Pair(
                checkBox.isChecked,
                input
            )
        )
    }

    /**
     * Focus is requested before showing, so the input field is active when the dialog appears.
     */
    fun show() {
        if (!dialog.isShowing) {
            inputField.requestFocus()
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setConfirmListener(function: ((Pair<Boolean, String>) -> Unit)?) {
        this.confirmListener = function
    }

    fun hideSeparator() {
        separator.visibility = View.GONE
    }

    fun setCancelListener(callback: (() -> Unit)?) {
        this.cancelListener = callback
    }

    /**
     * Places the cursor at the end of the new text, so edits continue from there.
     */
    fun setInputText(content: String) {
        inputField.setText(content)
        inputField.setSelection(inputField.text.toString().length)
    }

    fun setCheckboxChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun getDataSource(): DeviceInfo2? {
        return dataSource
    }

    fun setDataSource(info: DeviceInfo2?) {
        this.dataSource = info
    }

}
