/*
 * Shows a modal dialog with a title, a message, two text buttons and a close view; back-press and
 * outside touches cannot dismiss it. Each of the three controls dismisses the dialog and then runs
 * its own optional callback. showWithCloseVisibility is the only show method and also decides
 * whether the close view appears. Both it and dismiss swallow any Throwable, so a failure ends the
 * call without any error.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.debugger.R

/**
 * 三按钮对话框
 */
class TripleButtonDialog(val context: Context) {

    private val dialog: Dialog = Dialog(context, R.style.b)

    private val titleView: TextView
    private val leftButton: TextView
    private val rightButton: TextView
    private val contentView: TextView
    private val closeButton: View

    // 回调
    private var leftListener: (() -> Unit)? = null
    private var rightListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    init {
        dialog.setContentView(R.layout.e0)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        titleView = dialog.findViewById(R.id.C7)
        leftButton = dialog.findViewById(R.id.R5)
        rightButton = dialog.findViewById(R.id.a6)
        contentView = dialog.findViewById(R.id.c6)
        closeButton = dialog.findViewById(R.id.a0)

        leftButton.setOnClickListener {
            onLeftClicked()
        }

        rightButton.setOnClickListener {
            onRightClicked()
        }

        closeButton.setOnClickListener {
            onCloseClicked()
        }
    }

    /**
     * With no callback set, the click still closes the dialog.
     */
    private fun onLeftClicked() {
        dismiss()
        leftListener?.invoke()
    }

    private fun onRightClicked() {
        dismiss()
        rightListener?.invoke()
    }

    private fun onCloseClicked() {
        dismiss()
        closeListener?.invoke()
    }

    fun dismiss() {
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (_: Throwable) {
        }
    }

    fun setButtonTexts(left: String, right: String) {
        leftButton.text = left
        rightButton.text = right
    }

    fun setRightListener(callback: (() -> Unit)?) {
        this.rightListener = callback
    }

    fun setCloseListener(callback: (() -> Unit)?) {
        this.closeListener = callback
    }

    fun setContent(content: String) {
        contentView.text = content
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * The close view's visibility is set before the checks, so it changes even when the dialog
     * ends up not shown. The dialog appears only if context is an Activity that isn't finishing
     * and the dialog isn't already showing. For any other context the cast throws and the catch
     * ends the call.
     */
    fun showWithCloseVisibility(visible: Boolean) {
        try {
            closeButton.setVisibility(if (visible) View.VISIBLE else View.GONE)
            if (context is Activity && context.isFinishing()) {
                return
            }
            if (!dialog.isShowing) {
                if (!(context as Activity).isFinishing()) {
                    dialog.show()
                }
            }
        } catch (_: Throwable) {
        }
    }
}
