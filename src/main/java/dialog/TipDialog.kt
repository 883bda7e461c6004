/*
 * Shows a tip with a title, text and an optional check box. It can be closed only through its
 * confirm button, because outside touches and the back key are disabled. Confirm closes the dialog
 * and then passes tipType and the check box state to the listener, so the listener can tell which
 * tip was confirmed.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.app.debugger.R

class TipDialog(
    context: Context, var tipType: String
) {
    private val dialog = Dialog(context, R.style.b).apply {
        setContentView(R.layout.b0)
    }

    // View引用
    private val titleView = dialog.findViewById<TextView>(R.id.C7)
    private val checkBox = dialog.findViewById<CheckBox>(R.id.z)
    private val confirmView = dialog.findViewById<TextView>(R.id.a6)
    private val contentView = dialog.findViewById<TextView>(R.id.c6)

    // 回调接口
    private var onConfirmListener: ((String, Boolean) -> Unit)? = null

    init {
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // 设置点击监听
        confirmView.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        dismiss()
        // The check box is read even after hideCheckBox, so the listener receives whatever state
        // the hidden box holds.
        onConfirmListener?.invoke(tipType, checkBox.isChecked)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun appendContent(content: String) {
        // Adds to the existing text, whereas setContent replaces it.
        contentView.append(content)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setOnConfirmListener(listener: ((String, Boolean) -> Unit)?) {
        onConfirmListener = listener
    }

    fun setConfirmText(str: String) {
        confirmView.text = str
    }

    fun setCheckTitle(title: String) {
        checkBox.text = title
    }

    fun hideCheckBox() {
        checkBox.visibility = View.GONE
    }

    fun setContent(content: String) {
        contentView.text = content
    }
}
