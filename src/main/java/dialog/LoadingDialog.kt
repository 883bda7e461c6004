/*
 * Shows a message-only progress dialog that starts out non-cancellable. showMessage updates the
 * text and shows the dialog if it is hidden, so repeated calls just change the message.
 * setCancelable can loosen this, and dismiss() restores the non-cancellable default for the next
 * show.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.app.debugger.R

/**
 * 加载中对话框组件
 * 可自定义显示内容，并可设置是否允许取消
 */
class LoadingDialog(context: Context) {

    // 对话框主体视图
    private val dialog: Dialog
    // 用于显示加载内容的文本视图
    private val messageView: TextView

    init {
        // 初始化对话框
        dialog = Dialog(context, R.style.b)
        dialog.setContentView(R.layout.O)

        // 绑定加载消息文本视图
        messageView = dialog.findViewById(R.id.B7)

        // 设置对话框可取消属性
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * 关闭对话框，并恢复为不可取消
     */
    fun dismiss() {
        if(dialog.isShowing) {
            dialog.dismiss()
        }

        // Resetting here means a setCancelable(true) applies only until the next dismiss().
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * 设置对话框可取消性
     * @param flag 是否允许通过外部点击或返回键取消
     */
    fun setCancelable(flag: Boolean) {
        dialog.setCanceledOnTouchOutside(flag)
        dialog.setCancelable(flag)
    }

    /**
     * 显示带自定义消息的加载对话框
     * @param content 要显示的加载消息文本
     */
    fun showMessage(content: String?) {
        // A null content leaves the message empty.
        messageView.text = content

        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
