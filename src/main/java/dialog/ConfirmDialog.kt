/*
 * Shows a titled message with two buttons. Each button closes the dialog and then runs its own
 * optional callback. Content can be set as plain text or as HTML rendered through Html.fromHtml,
 * and getters read back the current title and content text. show() and dismiss() catch and discard
 * any Throwable, so the caller never sees a failure from either.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import com.app.debugger.R

/**
 * 确认对话框组件
 * 支持左右按钮回调，适用于需要用户做出选择的场景
 */
class ConfirmDialog(val context: Context) {

    // 对话框主体视图
    private val dialog: Dialog
    // 标题文本视图
    private val titleView: TextView
    // 左侧按钮
    private val leftButton: TextView
    // 右侧按钮
    private val rightButton: TextView
    // 内容文本视图
    private val contentView: TextView

    // 左侧按钮点击回调
    private var leftCallback : (() -> Unit)? = null
    // 右侧按钮点击回调
    private var rightCallback : (() -> Unit)? = null

    init {
        // 初始化对话框基本属性
        dialog = Dialog(context, R.style.b)
        dialog.setContentView(R.layout.J)

        // 绑定UI控件
        titleView = dialog.findViewById(R.id.C7)
        leftButton = dialog.findViewById(R.id.R5)
        rightButton = dialog.findViewById(R.id.a6)
        contentView = dialog.findViewById(R.id.c6)

        // 设置不可点击外部关闭，不响应返回键
        dialog.setCanceledOnTouchOutside(false)
        // The dialog cannot be cancelled, so only a button click or dismiss() closes it.
        dialog.setCancelable(false)

        // 设置按钮点击事件
        leftButton.setOnClickListener { itemView -> this.onLeftClick(itemView) }
        rightButton.setOnClickListener { itemView -> this.onRightClick(itemView) }
    }

    /**
     * 左侧按钮点击处理
     */
    private fun onLeftClick(v: View) {
        // Closing before invoking lets the callback show this or another dialog without the two
        // overlapping.
        dismiss()
        leftCallback?.invoke()
    }

    /**
     * 右侧按钮点击处理
     */
    private fun onRightClick(v: View) {
        dismiss()
        rightCallback?.invoke()
    }

    /**
     * 获取当前内容文本
     */
    fun getContent(): String {
        // Returns the displayed text as a plain string, so HTML set through setContentHtml comes
        // back without its markup.
        return contentView.text.toString()
    }

    /**
     * 获取当前标题文本
     */
    fun getTitle(): String {
        return titleView.text.toString()
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        // Any Throwable raised while checking or dismissing is swallowed, and the call simply
        // returns.
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (ignored: Throwable) {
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
     * 设置右侧按钮回调
     */
    fun setRightCallback(rightCallback: (() -> Unit)?) {
        this.rightCallback = rightCallback
    }

    /**
     * 设置纯文本内容
     */
    fun setContent(content: String) {
        contentView.text = content
    }

    /**
     * 设置HTML格式化的内容
     */
    fun setContentHtml(content: String) {
        // FROM_HTML_MODE_LEGACY is used. Passing null for the image getter and the tag handler
        // leaves images and unknown tags to the default handling.
        contentView.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, null, null)
    }

    /**
     * 设置左右按钮显示文本
     */
    fun setButtons(left: String, right: String) {
        leftButton.text = left
        rightButton.text = right
    }

    /**
     * 设置标题文本
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * 显示对话框
     */
    fun show() {
        try {
            // A finishing Activity or an already visible dialog makes show() return without
            // effect.
            if (context is Activity && context.isFinishing) {
                return
            }
            if (dialog.isShowing) {
                return
            }
            if (!(context as Activity).isFinishing) {
                dialog.show()
            }
        } catch (ignored: Throwable) {
        }
    }
}
