/*
 * Prompts for a UUID string and returns it to a confirm callback with spaces stripped, along with
 * the uuidType tag. That tag is given at construction or set later through the public property.
 * Confirm rejects blank input, and text that UUID.fromString cannot parse, each with a toast while
 * the dialog stays open. Cancel closes the dialog and runs its optional callback. An outside touch
 * or the back key cannot close it.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.debugger.R
import java.util.UUID
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

/**
 * UUID输入对话框组件
 * 用于输入和验证UUID值，通过类型标识区分不同用途的UUID输入
 * 包含输入验证功能，确保输入的UUID格式正确
 */
class UuidInputDialog2(context: Context, uuidType: String) {

    // 对话框主体视图
    private val dialog: Dialog
    // 标题文本视图
    private val titleView: TextView
    // 左侧按钮
    private val leftButton: TextView
    // 右侧按钮，用于确认输入内容
    private val rightButton: TextView
    // UUID输入框
    private val inputView: EditText

    // UUID确认回调函数
    private var confirmCallback: ((String, String) -> Unit)? = null
    // 左侧按钮回调函数
    private var cancelCallback : (() -> Unit)? = null

    // UUID类型标识
    var uuidType = uuidType

    /**
     * 初始化对话框组件并设置事件监听器
     */
    init {
        // 初始化对话框，设置自定义主题
        dialog = Dialog(context, R.style.b)
        dialog.setContentView(R.layout.X)

        // 绑定UI控件
        titleView = dialog.findViewById(R.id.C7)
        leftButton = dialog.findViewById(R.id.R5)
        rightButton = dialog.findViewById(R.id.a6)
        inputView = dialog.findViewById(R.id.U0)

        // 防止用户通过触摸外部或返回键关闭对话框
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // 设置按钮点击事件监听器
        leftButton.setOnClickListener { view -> this.onLeftClick(view) }
        rightButton.setOnClickListener { view -> this.onRightClick(view) }

        // 设置输入框初始光标位置至文本末尾
        inputView.setSelection(inputView.text.toString().length)
    }

    /**
     * 左侧按钮点击事件处理
     */
    private fun onLeftClick(v: View) {
        dismiss()
        cancelCallback?.invoke()
    }

    /**
     * 右侧按钮点击事件处理，包含验证逻辑和标准化处理
     */
    private fun onRightClick(v: View) {
        // 验证输入内容是否为空
        if(TextUtils.isEmpty(inputView.text.toString().replace(" ", ""))) {
            // Spaces are removed before the check, so input made only of spaces counts as empty.
            ToastHelper.show(ResourceHelper.getString(R.string.F5))
            return
        }

        // 对输入的UUID进行格式化处理，移除所有空格
        val uuidStringFormat = inputView.text.toString().replace(" ", "")

        // 验证UUID格式是否有效
        try {
            // Only parsing is checked here. The text passed on is the space-stripped input, not
            // UUID.toString(), so letter case is kept as typed.
            UUID.fromString(uuidStringFormat)
        } catch (e: Exception) {
            ToastHelper.show(ResourceHelper.getString(R.string.G5))
            return
        }

        // 更新输入框显示处理后的UUID
        inputView.setText(uuidStringFormat)
        inputView.setSelection(uuidStringFormat.length)

        dismiss()

        // 调用回调函数，传递UUID和类型
        confirmCallback?.invoke(uuidStringFormat, uuidType)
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
     * 设置UUID确认回调函数
     */
    fun setConfirmCallback(confirmCallback: ((String, String) -> Unit)?) {
        this.confirmCallback = confirmCallback
    }

    /**
     * 设置输入框内容，并调整光标位置
     * 特殊处理：当内容长度大于等于8时，光标设置在第8个字符位置
     */
    fun setContent(content: String) {
        inputView.setText(content)

        // 根据内容长度设置不同的光标位置
        if (inputView.text.toString().length >= 8) {
            // Position 8 is just before the first hyphen of a canonical 36-character UUID. Text
            // shorter than 8 characters keeps the cursor where setText left it.
            inputView.setSelection(8)
        }
    }

    /**
     * 显示对话框
     */
    fun show() {
        if (dialog.isShowing) {
            return
        }

        // Focus is requested before showing so the input field is focused when the dialog appears.
        inputView.requestFocus()
        dialog.show()
    }
}
