/*
 * Configures a select widget through the shared BaseWidgetDialog flow. Apart from the title and
 * the interval visibility, it records only the type given to the constructor. Validation always
 * passes, so showInvalidInput is left empty.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.databinding.DialogSelectBinding
import com.e.debugger.widget.BaseWidgetDialog
import app.ble.gatt.ResourceHelper

/**
 * 选择控件的编辑对话框
 */
class SelectDialog(
    activity: Activity,
    val type: Int,
    itemType: Boolean,
    dataStructure: DataStructure?
) : BaseWidgetDialog<DialogSelectBinding>(activity, itemType, dataStructure) {

    override fun createContentBinding(context: Context): DialogSelectBinding =
        DialogSelectBinding.inflate(LayoutInflater.from(context))

    fun loadWidgetInfo(widget: WidgetInfo) {
        setWidgetInfo(widget)
        bindWidgetInfo(widget)
    }

    override fun isIntervalVisible(): Boolean {
        return true
    }

    override fun validateInput(): Boolean {
        return true
    }

    override fun buildWidgetInfo(): WidgetInfo {
        // In edit mode a fresh WidgetInfo is returned and the loaded one stays unchanged.
        // Otherwise the loaded widget is updated in place, or a new one is made when none was
        // loaded.
        var widget = widget ?: WidgetInfo()
        if (isEdit) widget = WidgetInfo()
        return widget.apply {
            type = this@SelectDialog.type
        }
    }

    override fun showInvalidInput() {

    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.c5)
    }
}
