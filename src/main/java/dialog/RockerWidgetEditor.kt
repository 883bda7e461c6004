/*
 * Edits a rocker widget: four integer bounds for the X and Y axes, plus nine commands, one for the
 * centre and one for each of eight directions. Each command is entered in an encoding-aware hex
 * field that has its own encode type. populateFromInfo copies a WidgetInfo into the fields, and
 * buildWidgetInfo copies them back using the same field-to-property mapping. Only the up, right,
 * bottom and left commands are required; the centre and diagonal commands may stay empty.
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
import com.e.debugger.data.getTextAsInt
import com.e.debugger.databinding.DialogRockerBinding
import com.e.debugger.widget.BaseWidgetDialog

class RockerWidgetEditor(
    activity: Activity,
    flag: Boolean,
    dataStructure: DataStructure? = null
) : BaseWidgetDialog<DialogRockerBinding>(activity, flag, dataStructure) {
    // 显示错误提示
    override fun showInvalidInput() {
        // Checks the required commands in the order up (hexField9), right (hexField6), bottom
        // (hexField1), left (hexField3) and toasts only the first empty one. For example, if both
        // up and left are empty, only the up message appears.
        when {
            contentBinding.hexField9.isContentEmpty() -> {
                ToastHelper.showRes(R.string.B5)
            }

            contentBinding.hexField6.isContentEmpty() -> {
                ToastHelper.showRes(R.string.m4)
            }

            contentBinding.hexField1.isContentEmpty() -> {
                ToastHelper.showRes(R.string.F)
            }

            contentBinding.hexField3.isContentEmpty() -> {
                ToastHelper.showRes(R.string.V1)
            }
        }
    }

    override fun createContentBinding(context: Context): DialogRockerBinding {
        return DialogRockerBinding.inflate(LayoutInflater.from(context))
    }

    // 初始化控件
    fun populateFromInfo(info: WidgetInfo) {
        // This runs only when an existing widget is loaded, so an editor opened without
        // populateFromInfo skips this step.
        hideCheckBox()
        this.info = info
        // The bounds map editField4 to xMin, editField2 to xMax, editField3 to yMin and editField1
        // to yMax, and buildWidgetInfo reads them back the same way.
        contentBinding.editField4.setText(info.xMin.toString())
        contentBinding.editField2.setText(info.xMax.toString())
        contentBinding.editField3.setText(info.yMin.toString())
        contentBinding.editField1.setText(info.yMax.toString())
        contentBinding.hexField2.decodeAndShow(info.centerCommand, info.centerCommandEncodeType)
        contentBinding.hexField9.decodeAndShow(info.upCommand, info.upCommandEncodeType)
        contentBinding.hexField8.decodeAndShow(info.rightUpCommand, info.rightUpCommandEncodeType)
        contentBinding.hexField6.decodeAndShow(info.rightCommand, info.rightCommandEncodeType)
        contentBinding.hexField7.decodeAndShow(info.rightBottomCommand, info.rightBottomCommandEncodeType)
        contentBinding.hexField1.decodeAndShow(info.bottomCommand, info.bottomCommandEncodeType)
        contentBinding.hexField4.decodeAndShow(info.leftBottomCommand, info.leftBottomCommandEncodeType)
        contentBinding.hexField3.decodeAndShow(info.leftCommand, info.leftCommandEncodeType)
        contentBinding.hexField5.decodeAndShow(info.leftUpCommand, info.leftUpCommandEncodeType)
        // 设置光标位置
        contentBinding.editField4.setSelection(contentBinding.editField4.text.toString().length)
        contentBinding.editField2.setSelection(contentBinding.editField2.text.toString().length)
        contentBinding.editField3.setSelection(contentBinding.editField3.text.toString().length)
        contentBinding.editField1.setSelection(contentBinding.editField1.text.toString().length)
        setIntervalValue(info.schedule, info.intervalTime)
    }

    // 校验输入
    override fun validateInput(): Boolean {
        // Checks the same four direction fields as showInvalidInput, so any field that fails here
        // has a matching message there.
        return contentBinding.hexField9.isContentNotEmpty() &&
                contentBinding.hexField6.isContentNotEmpty() &&
                contentBinding.hexField1.isContentNotEmpty() &&
                contentBinding.hexField3.isContentNotEmpty()
    }

    // 构建WidgetInfo
    override fun buildWidgetInfo(): WidgetInfo {
        // Reuses the loaded info unless the base's parsed flag is set; in that case a new
        // WidgetInfo receives the values and the held one is left as it was.
        var widgetInfo = info ?: WidgetInfo()
        if(parsed) widgetInfo = WidgetInfo()
        widgetInfo.type = 5
        widgetInfo.xMin =  contentBinding.editField4.getTextAsInt()
        widgetInfo.xMax =  contentBinding.editField2.getTextAsInt()
        widgetInfo.yMin =  contentBinding.editField3.getTextAsInt()
        widgetInfo.yMax =  contentBinding.editField1.getTextAsInt()
        // Every command is stored with the encode type of the field it came from, so
        // populateFromInfo can later decode it the same way.
        widgetInfo.centerCommand = contentBinding.hexField2.encodeText()
        widgetInfo.centerCommandEncodeType = contentBinding.hexField2.getEncodeType()
        widgetInfo.upCommand = contentBinding.hexField9.encodeText()
        widgetInfo.upCommandEncodeType = contentBinding.hexField9.getEncodeType()
        widgetInfo.rightUpCommand = contentBinding.hexField8.encodeText()
        widgetInfo.rightUpCommandEncodeType = contentBinding.hexField8.getEncodeType()
        widgetInfo.rightCommand = contentBinding.hexField6.encodeText()
        widgetInfo.rightCommandEncodeType = contentBinding.hexField6.getEncodeType()
        widgetInfo.rightBottomCommand = contentBinding.hexField7.encodeText()
        widgetInfo.rightBottomCommandEncodeType = contentBinding.hexField7.getEncodeType()
        widgetInfo.bottomCommand = contentBinding.hexField1.encodeText()
        widgetInfo.bottomCommandEncodeType = contentBinding.hexField1.getEncodeType()
        widgetInfo.leftBottomCommand = contentBinding.hexField4.encodeText()
        widgetInfo.leftBottomCommandEncodeType = contentBinding.hexField4.getEncodeType()
        widgetInfo.leftCommand = contentBinding.hexField3.encodeText()
        widgetInfo.leftCommandEncodeType = contentBinding.hexField3.getEncodeType()
        widgetInfo.leftUpCommand = contentBinding.hexField5.encodeText()
        widgetInfo.leftUpCommandEncodeType = contentBinding.hexField5.getEncodeType()
        return widgetInfo
    }

    // 标题
    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.o4)
    }

    override fun onDialogReady() {
        setScheduleEnabled(true)
    }
}
