/*
 * Shows a full-width sheet anchored to the bottom of the screen with three tappable items. Tapping
 * any item first closes the sheet and then runs that item's own optional callback. The constructor
 * inflates the layout, sizes and positions the window, and wires all three click listeners, so
 * callers only set callbacks and call show(). An outside touch or the back key cannot close it, so
 * only an item tap or dismiss() closes it.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.debugger.R

/**
 * 底部操作表对话框组件
 * 从屏幕底部弹出的操作表，支持最多三个操作选项
 */
class ActionSheetDialog(private val context: Context) {

    // 对话框主体视图
    private val dialog: Dialog
    // 第二个操作按钮
    private val secondItemView: View
    // 第一个操作按钮
    private val firstItemView: TextView
    // 第三个操作按钮
    private val thirdItemView: View

    // 第一个操作回调
    private var firstCallback : (() -> Unit)? = null
    // 第二个操作回调
    private var secondCallback : (() -> Unit)? = null
    // 第三个操作回调
    private var thirdCallback : (() -> Unit)? = null

    init {
        // 初始化对话框
        dialog = Dialog(context, R.style.b)
        dialog.setContentView(R.layout.C)

        // 绑定操作项视图
        secondItemView = dialog.findViewById(R.id.c3)
        firstItemView = dialog.findViewById(R.id.R5)
        thirdItemView = dialog.findViewById(R.id.Y2)

        // 设置对话框宽度为全屏
        val window = dialog.window
        // dialog.window may be null, so each window setting is applied through a safe call and is
        // skipped when there is no window. Setting the width to MATCH_PARENT stretches the sheet
        // across the screen.
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        // 设置对话框从底部显示
        val window2 = dialog.window
        window2?.setGravity(Gravity.BOTTOM)

        // 设置底部弹出动画
        val window3 = dialog.window
        window3?.setWindowAnimations(R.style.a)

        // 设置交互属性：禁止外部点击关闭，禁止返回键关闭
        dialog.setCanceledOnTouchOutside(false)
        // With cancelling disabled, the sheet closes only through an item click or an explicit
        // dismiss() call.
        dialog.setCancelable(false)

        // 绑定点击事件
        firstItemView.setOnClickListener { view -> this.onFirstClick(view) }
        secondItemView.setOnClickListener { view -> this.onSecondClick(view) }
        thirdItemView.setOnClickListener { view -> this.onThirdClick(view) }
    }

    /**
     * 第一个操作项点击处理
     */
    private fun onFirstClick(v: View) {
        // Dismissing before invoking means a callback that opens another dialog, or shows this one
        // again, runs after this sheet has closed.
        dismiss()
        firstCallback?.invoke()
    }

    /**
     * 第二个操作项点击处理
     */
    private fun onSecondClick(v: View) {
        dismiss()
        secondCallback?.invoke()
    }

    /**
     * 第三个操作项点击处理
     */
    private fun onThirdClick(v: View) {
        dismiss()
        thirdCallback?.invoke()
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        // The isShowing check turns repeated dismiss() calls into no-ops.
        if(dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 获取当前上下文
     */
    fun getContext(): Context {
        return context
    }

    /**
     * 设置第一个操作回调
     */
    fun setFirstCallback(firstCallback: (() -> Unit)?) {
        this.firstCallback = firstCallback
    }

    /**
     * 设置第三个操作回调
     */
    fun setThirdCallback(thirdCallback: (() -> Unit)?) {
        this.thirdCallback = thirdCallback
    }

    /**
     * 设置第二个操作回调
     */
    fun setSecondCallback(secondCallback: (() -> Unit)?) {
        this.secondCallback = secondCallback
    }

    /**
     * 显示对话框，处理Activity有效性检查
     */
    fun show() {
        // When the context is a finishing Activity, show() returns without showing anything. A
        // context that is not an Activity skips this check.
        if (context is Activity && context.isFinishing) {
            return
        }
        // Calling show() while the sheet is already visible does nothing.
        if (dialog.isShowing) {
            return
        }
        dialog.show()
    }
}
