/*
 * Shows a non-cancelable dialog with one text field that accepts only hex and hands the result to
 * a caller-supplied callback. A TextWatcher rewrites every edit into uppercase hex digits grouped
 * in pairs and separated by spaces. Confirm either rejects blank input or returns it, padding an
 * odd digit count first. Callers configure the dialog with the setters and then call show().
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

import com.app.debugger.R
import com.e.debugger.databinding.DialogHexEditBinding

class HexEditDialog(activity: Activity) {
    private val dialog = Dialog(activity, R.style.b)
    private val binding: DialogHexEditBinding = DataBindingUtil.inflate(
        activity.layoutInflater, R.layout.dialog_hex_edit, null, false
    )

    /**
     * When true, a blank confirm shows a toast and keeps the dialog open; when false, it closes
     * the dialog and passes "" to onConfirm.
     */
    private var emptyRejected = false

    private var onConfirm: ((String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    init {
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // With both flags off, neither an outside touch nor the back key closes the dialog, so
        // only the two buttons dismiss it.
        dialog.setCancelable(false)

        // 取消按钮（titleText 是关闭按钮）
        binding.titleText.setOnClickListener { onCancelClicked(it) }

        // 确认按钮（summaryText 是保存按钮）
        binding.summaryText.setOnClickListener { onConfirmClicked(it) }

        bindListeners()
    }

    private fun onCancelClicked(view: View) {
        dismissDialog()
        onCancel?.invoke()
    }

    // 确认保存逻辑
    private fun onConfirmClicked(view: View) {
        val text = binding.editText.text.toString()

        // 空值判断
        if (text.isBlank()) {
            // Blank input is checked before padding, so a field holding only spaces never reaches
            // the padding step.
            if (emptyRejected) {
                ToastHelper.show(ResourceHelper.getString(R.string.x1))
                return
            }
            dismissDialog()
            onConfirm?.invoke("")
            return
        }

        // 自动补0
        var data = text
        // Spaces are ignored when counting digits, and a "0" goes before the last digit: "AB C"
        // has 3 digits, so it becomes "AB " + "0" + "C" = "AB 0C".
        if (data.replace(" ", "").length % 2 != 0) {
            data = data.substring(0, data.length - 1) + "0" + data[data.length - 1]
        }

        dismissDialog()
        onConfirm?.invoke(data)
    }

    private fun onClearClicked(view: View) {
        binding.editText.setText("")
    }

    private fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun bindListeners() {
        binding.iconView.setOnClickListener { onClearClicked(it) }
        addTextWatcher()
    }

    // HEX格式过滤
    private fun addTextWatcher() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val origin = binding.editText.text.toString()
                // Spaces are removed along with other non-hex characters, so the pair grouping is
                // rebuilt from scratch on each change.
                val hex = origin.replace("[^a-fA-F0-9]".toRegex(), "").trim()
                val builder = StringBuilder()

                for (i in hex.indices) {
                    builder.append(hex[i].uppercaseChar())
                    // A space goes after each odd index except the last, so "abcde" becomes "AB CD
                    // E".
                    if (i != hex.length - 1 && i % 2 == 1) {
                        builder.append(" ")
                    }
                }

                val formatted = builder.toString()
                // setText fires this watcher again, and already-formatted text formats to itself,
                // so this check ends the recursion.
                if (origin != formatted) {
                    binding.editText.setText(formatted)
                    // The caret always jumps to the end after a reformat, even when the edit was
                    // made in the middle.
                    binding.editText.setSelection(formatted.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                val text = binding.editText.text.toString()
                binding.iconView.visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    fun setEmptyRejected(rejected: Boolean) {
        emptyRejected = rejected
    }

    fun setOnConfirm(callback: ((String) -> Unit)?) {
        onConfirm = callback
    }

    fun setMaxLength(max: Int) {
        // This replaces any existing filters, and the limit counts the inserted spaces as well as
        // the digits.
        binding.editText.setFilters(arrayOf(InputFilter.LengthFilter(max)))
    }

    fun setContent(content: String) {
        // The text passes through the watcher, so the content is reformatted as it is set.
        binding.editText.setText(content)
        binding.editText.setSelection(content.length)
    }

    fun setTitle(title: String) {
        binding.unitText.setText(title)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }
}
