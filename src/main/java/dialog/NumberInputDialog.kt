/*
 * Asks for a whole number in a dialog that only its own buttons can close, because outside touches
 * and the back key are disabled. Confirm checks the text, then closes the dialog and hands the
 * number to the listener. Cancel closes it without a value.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.debugger.R
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class NumberInputDialog(context: Context) {
    private val dialog = Dialog(context, R.style.b).apply {
        setContentView(R.layout.P)
    }

    // View引用
    private val titleView = dialog.findViewById<TextView>(R.id.C7)
    private val cancelView = dialog.findViewById<TextView>(R.id.R5)
    private val confirmView = dialog.findViewById<TextView>(R.id.a6)
    private val inputView = dialog.findViewById<EditText>(R.id.D0)

    // 回调接口
    private var onConfirmListener: ((Int) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    init {
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // 设置点击监听
        cancelView.setOnClickListener { onCancelClick(it) }
        confirmView.setOnClickListener { onConfirmClick(it) }

        inputView.setSelection(inputView.text.toString().length)
    }

    private fun onCancelClick(v: View) {
        dismiss()
        onCancelListener?.invoke()
    }

    private fun onConfirmClick(v: View) {
        if (TextUtils.isEmpty(inputView.text.toString().replace(" ", ""))) {
            ToastHelper.show(ResourceHelper.getString(R.string.A2))
        } else {
            // toIntOrNull does not trim, so " 100" passes the blank check above but becomes null
            // and gets the range toast. The same toast appears for 22, 518 and any value too large
            // for Int.
            val rawValue: Int? = inputView.text.toString().toIntOrNull()
            if (rawValue == null || rawValue !in 23..517) {
                ToastHelper.show(ResourceHelper.getString(R.string.C2))
            } else {
                // Rewrites the field in canonical form, so "0100" is shown as "100" if the dialog
                // is opened again.
                inputView.setText(rawValue.toString())
                inputView.setSelection(rawValue.toString().length)
                // The dialog is closed first, so a listener that reopens it finds it not showing
                // and can show it.
                dismiss()
                onConfirmListener?.invoke(rawValue)
            }
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setOnConfirmListener(listener: ((Int) -> Unit)?) {
        onConfirmListener = listener
    }

    fun show() {
        if (!dialog.isShowing) {
            inputView.requestFocus()
            dialog.show()
        }
    }
}
