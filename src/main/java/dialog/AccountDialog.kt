/*
 * Shows a bottom sheet with logout, delete-account and cancel rows. The two action rows dismiss
 * the sheet and then call the listener set for them. Cancel only dismisses.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.app.debugger.R

/**
 * 账号操作：退出登录、注销账号、取消
 */
class AccountDialog(private val context: Context) {

    /**
     * One Dialog per instance, so show can be called again after dismiss.
     */
    private val dialog: Dialog = Dialog(context, R.style.b)
    private val logoutView: TextView
    private val deleteAccountView: TextView
    private val cancelView: TextView

    /**
     * While null, a tap on the row only dismisses the sheet.
     */
    private var logoutListener: (() -> Unit)? = null
    private var deleteAccountListener: (() -> Unit)? = null

    init {
        dialog.setContentView(R.layout.dialog_action_sheet)
        logoutView = dialog.findViewById(R.id.R5)
        deleteAccountView = dialog.findViewById(R.id.c3)
        cancelView = dialog.findViewById(R.id.Y2)
        logoutView.setText(R.string.logout)
        deleteAccountView.setText(R.string.delete_account)
        cancelView.setText(R.string.cancel)

        // Full width plus bottom gravity makes the dialog span the bottom edge as a sheet.
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.a)

        logoutView.setOnClickListener {
            // Dismiss runs first, so the sheet is already closed when the listener runs.
            dismiss()
            logoutListener?.invoke()
        }
        deleteAccountView.setOnClickListener {
            dismiss()
            deleteAccountListener?.invoke()
        }
        cancelView.setOnClickListener { dismiss() }
    }

    fun setOnLogoutListener(listener: () -> Unit) {
        logoutListener = listener
    }

    fun setOnDeleteAccountListener(listener: () -> Unit) {
        deleteAccountListener = listener
    }

    fun dismiss() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        // Does not show the dialog over an activity that is finishing. Any other context is shown
        // unchecked.
        if (context is Activity && context.isFinishing) {
            return
        }
        dialog.show()
    }
}
