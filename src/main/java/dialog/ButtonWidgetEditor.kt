/*
 * Edits a button widget: a name, one command entered in an encoding-aware hex field, and schedule
 * settings handled by the base dialog. Callers fill it from an existing WidgetInfo with
 * populateFromInfo, and validateInput, showInvalidInput and buildWidgetInfo override the base
 * dialog's hooks for checking and collecting the entries.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import com.app.debugger.R
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.databinding.DialogButtonBinding
import com.e.debugger.widget.BaseWidgetDialog

class ButtonWidgetEditor(activity: Activity, flag: Boolean, dataStructure: DataStructure? = null)
    : BaseWidgetDialog<DialogButtonBinding>(activity, flag, dataStructure) {

    // 显示错误提示
    override fun showInvalidInput() {
        // Toasts only the first missing entry, so an empty name is reported before an empty
        // command; these are the same two conditions validateInput requires.
        when {
            contentBinding.editText.text.toString().isEmpty() -> {
                ToastHelper.showRes(R.string.G1)
            }
            contentBinding.hexEditText.getRawText().isEmpty() -> {
                ToastHelper.showRes(R.string.I1)
            }
        }
    }

    override fun createContentBinding(context: Context): DialogButtonBinding {
        return DialogButtonBinding.inflate(LayoutInflater.from(context))
    }

    // 初始化控件
    fun populateFromInfo(info: WidgetInfo) {
        this.info = info
        contentBinding.editText.setText(info.name)
        contentBinding.hexEditText.decodeAndShow(info.buttonCommand, info.buttonCommandEncodeType)
        // 设置光标位置
        contentBinding.editText.setSelection(info.name.length)
        setIntervalValue(info.schedule, info.intervalTime)
    }

    // 校验输入
    override fun validateInput(): Boolean {
        return contentBinding.editText.text.toString().isNotEmpty() && contentBinding.hexEditText.getRawText().isNotEmpty()
    }

    // 构建WidgetInfo
    override fun buildWidgetInfo(): WidgetInfo {
        // Reuses the info loaded by populateFromInfo unless the base's parsed flag is set; in that
        // case a new WidgetInfo is filled and the held one stays untouched.
        var widgetInfo = info ?: WidgetInfo()
        if(parsed) widgetInfo = WidgetInfo()
        widgetInfo.type = 2
        widgetInfo.name = contentBinding.editText.text.toString()
        widgetInfo.buttonCommand = contentBinding.hexEditText.encodeText()
        widgetInfo.buttonCommandEncodeType = contentBinding.hexEditText.getEncodeType()
        return widgetInfo
    }

    // 标题
    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.J)
    }

    /**
     * Runs the base setup first and then turns on the schedule option.
     */
    override fun onDialogReady() {
        super.onDialogReady()
        setScheduleEnabled(true)
    }
}
