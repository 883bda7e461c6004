/*
 * Shows a text-entry dialog with a title, an input field and two buttons, and passes the entered
 * text together with a caller-chosen integer type to a confirm callback. Callers set the title,
 * hint, starting text, left label, type and callbacks through the setters, then call show(). The
 * right button rejects empty input with a toast and keeps the dialog open; otherwise it closes the
 * dialog before running the callback. The left button closes the dialog and runs its own callback.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.debugger.R
import com.e.debugger.data.getTextString
import app.ble.gatt.ToastHelper

/**
 * 文本输入对话框组件
 * 带非空输入校验功能
 */
class AliasDialog(val context: Context) {

    // 对话框主体视图
    private val dialog: Dialog
    // 标题文本视图
    private val titleView: TextView
    // 左侧按钮
    private val leftTextView: TextView
    // 右侧按钮，确认输入内容
    private val rightButton: TextView
    // 文本输入框
    private val inputView: EditText

    // 输入确认回调，返回true时再次关闭对话框
    private var confirmCallback: ((Int, String) -> Boolean)? = null
    // 左侧按钮回调
    private var leftCallback : (() -> Unit)? = null

    // 对话框类型标识，确认时回传给回调
    private var type = 0

    init {
        // 初始化对话框，设置自定义主题
        dialog = Dialog(context, R.style.b)
        dialog.setContentView(R.layout.L)

        // 绑定UI控件
        titleView = dialog.findViewById(R.id.C7)
        leftTextView = dialog.findViewById(R.id.R5)
        rightButton = dialog.findViewById(R.id.a6)
        inputView = dialog.findViewById(R.id.o0)

        // 禁止触摸外部或返回键关闭对话框
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // 绑定按钮点击事件
        leftTextView.setOnClickListener { view -> this.onLeftClick(view) }
        rightButton.setOnClickListener { view -> this.onRightClick(view) }
    }

    /**
     * 左侧按钮点击事件处理
     */
    private fun onLeftClick(v: View) {
        dismiss()
        leftCallback?.invoke()
    }

    /**
     * 确认按钮点击事件处理，包含输入验证
     */
    private fun onRightClick(v: View) {
        val getTextString = inputView.getTextString()

        // 验证输入内容不能为空
        if(TextUtils.isEmpty(getTextString)) {
            // An empty result shows a toast and returns before dismissing, so the dialog stays
            // open for the user to correct the input.
            ToastHelper.showRes(R.string.M1)
            return
        }

        // The callback gets the type stored at the time of the click. For example, setType(2)
        // followed by confirming "kitchen" invokes it with (2, "kitchen").
        dismiss()

        // 若有回调函数，传递输入内容给上级处理
        if (confirmCallback?.invoke(type, getTextString) == true) {
            dismiss()
        }
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        if(dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 检查对话框是否正在显示
     */
    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * 设置左侧按钮回调
     */
    fun setLeftCallback(leftCallback: (() -> Unit)?) {
        this.leftCallback = leftCallback
    }

    /**
     * 设置确认回调
     */
    fun setConfirmCallback(confirmCallback: ((Int, String) -> Boolean)?) {
        this.confirmCallback = confirmCallback
    }

    /**
     * 设置输入框内容并将光标置于末尾
     */
    fun setContent(content: String) {
        inputView.setText(content)
        // Moves the cursor after the last character so typing appends. For example, content "abc"
        // gives selection 3.
        inputView.setSelection(content.length)
    }

    /**
     * 设置输入框提示文本
     */
    fun setHint(hint: String) {
        inputView.hint = hint
    }

    /**
     * 设置左侧按钮文本
     */
    fun setLeftText(leftText: String) {
        leftTextView.text = leftText
    }

    /**
     * 设置对话框标题
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * 设置对话框类型标识
     */
    fun setType(type: Int) {
        // The dialog itself never reads type. It is only handed back through confirmCallback and
        // getType().
        this.type = type
    }

    /**
     * 获取当前对话框类型
     */
    fun getType(): Int {
        return type
    }

    /**
     * 显示对话框，处理Activity有效性检查
     */
    fun show() {
        // Returns without showing when the context is a finishing Activity or the dialog is
        // already visible.
        if (context is Activity && context.isFinishing) {
            return
        }
        if (dialog.isShowing) {
            return
        }
        if ((context as? Activity)?.isFinishing != true) {
            dialog.show()
        }
    }
}
