/*
 * Wraps a focusable, wrap-content PopupWindow around a view binding that a subclass inflates, and
 * can dim the host Activity while the popup is shown. The base constructor creates the window,
 * which forces the lazy binding, and then calls setupViews. Both abstract methods therefore run
 * before any subclass property initializer. Every way of closing the popup goes through the
 * window's dismiss listener, which runs the caller's callback and then clears the dim.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.app.debugger.R
import app.ble.gatt.ResourceHelper

// 基础Popup类，抽象公共逻辑
abstract class BasePopup<VB : ViewBinding>(
    val context: Context
) {
    /**
     * Lazy, so the first read inside init calls the subclass's inflateBinding before that subclass
     * has initialized its own fields.
     */
    val binding: VB by lazy { inflateBinding(context) }
    var popupWindow: PopupWindow
    private var onDismissListener: (() -> Unit)? = null

    init {
        popupWindow = PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            val drawable = ResourceHelper.getDrawable(R.color.B)
            drawable?.let { setBackgroundDrawable(it) }
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
        }
        setupViews()

        popupWindow.setOnDismissListener {
            onPopupDismissed()
        }

    }

    private fun onPopupDismissed() {
        onDismissListener?.invoke()
        // 恢复窗口透明度
        setWindowAlpha(1.0f)
    }

    abstract fun inflateBinding(context: Context): VB
    abstract fun setupViews()


    /**
     * Changes the alpha of the whole Activity window. With any other Context, such as an
     * application context, the call does nothing.
     */
    fun setWindowAlpha(alpha: Float) {
        if (context is Activity) {
            val activity = context as Activity
            val lp = activity.window.attributes
            lp.alpha = alpha
            activity.window.attributes = lp
        }
    }

    fun dialogShowAsAlignBottomRight(anchorView: View, xOff: Int = 0, yOff: Int = 0) {
        setWindowAlpha(0.5f)
        popupWindow.showAsDropDown(anchorView, 0, yOff)
    }

    fun dialogShowAsAlignBottomRightWithoutAlpha(anchorView: View, xOff: Int = 0, yOff: Int = 0) {
        popupWindow.showAsDropDown(anchorView, 0, yOff)
    }

    fun dialogShowAsAlignTopRightWithoutAlpha(anchorView: View, xOff: Int = 0, yOff: Int = 0) {
        popupWindow.showAsDropDown(anchorView, 0, yOff)
    }

    fun dismiss() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissListener = callback
    }

}
