/*
 * Builds a modal agreement dialog that the user can leave only through its agree or cancel
 * buttons, because back-press and outside touches are turned off. Two link views open the privacy
 * and protocol activities while the dialog stays up. Each button first dismisses the dialog and
 * then runs the callback set through its setter, so a callback that calls show again will reopen
 * it.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.app.debugger.R
import com.e.debugger.activity.PrivateActivity
import com.e.debugger.activity.ProtocolActivity

/**
 * 协议对话框
 */
class AgreementDialog(context: Context) {

    /**
     * Public so callers can reach the underlying Dialog directly; show and dismiss below both
     * check its isShowing state first.
     */
    val dialog: Dialog = Dialog(context, R.style.b)

    private val titleView: TextView
    private val agreeButton: TextView
    private val privacyLink: TextView
    private val protocolLink: TextView
    private val cancelButton: TextView

    // 回调
    private var agreeListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    init {
        dialog.setContentView(R.layout.R)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        privacyLink = dialog.findViewById(R.id.T6)
        protocolLink = dialog.findViewById(R.id.F7)
        titleView = dialog.findViewById(R.id.C7)
        agreeButton = dialog.findViewById(R.id.b7)
        cancelButton = dialog.findViewById(R.id.K5)

        privacyLink.setOnClickListener {
            onPrivacyClicked(context)
        }

        protocolLink.setOnClickListener {
            onProtocolClicked(context)
        }

        agreeButton.setOnClickListener {
            onAgreeClicked()
        }

        cancelButton.setOnClickListener {
            onCancelClicked()
        }
    }

    private fun onPrivacyClicked(context: Context) {
        // 启动隐私协议页面
        PrivateActivity.start(context)
    }

    private fun onProtocolClicked(context: Context) {
        // 启动用户协议页面
        ProtocolActivity.start(context)
    }

    /**
     * The dialog is dismissed before the callback runs, and with no listener set the click still
     * closes it.
     */
    private fun onAgreeClicked() {
        dismiss()
        agreeListener?.invoke()
    }

    private fun onCancelClicked() {
        dismiss()
        cancelListener?.invoke()
    }

    /**
     * The isShowing check makes repeated calls harmless no-ops, and show uses the same guard.
     */
    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun setAgreeListener(callback: (() -> Unit)?) {
        this.agreeListener = callback
    }

    fun setCancelListener(callback: (() -> Unit)?) {
        this.cancelListener = callback
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

}
