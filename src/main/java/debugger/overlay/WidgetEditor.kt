/*
 * Edits a custom panel's name and orientation in a dialog. bindWidgetInfo fills the text field and
 * the two radio buttons from a WidgetInfo, and buildWidgetInfo reads them back into a new one.
 * validateInput rejects a name that is blank after trimming, and showInvalidInput then shows a
 * toast. The listeners set in onDialogReady uncheck one orientation whenever the other is checked.
 */
package debugger.overlay

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper
import com.app.debugger.R
import com.e.debugger.data.Orientation
import com.e.debugger.data.WidgetInfo
import com.e.debugger.databinding.DialogUiCreateBinding
import com.e.debugger.widget.BaseWidgetDialog

/**
 * Name and orientation of a custom panel. The panel list hands them over in a WidgetInfo: name,
 * and the orientation in type.
 */
class WidgetEditor(activity: Activity, landscape: Boolean) :
    BaseWidgetDialog<DialogUiCreateBinding>(activity, landscape) {

    override fun createContentBinding(context: Context): DialogUiCreateBinding =
        DialogUiCreateBinding.inflate(LayoutInflater.from(context))

    override fun onDialogReady() {
        hideCheckBox()
        // The two orientations exclude each other.
        binding.firstRadioButton.setOnCheckedChangeListener { _, checked ->
            if (checked) binding.secondRadioButton.isChecked = false
        }
        binding.secondRadioButton.setOnCheckedChangeListener { _, checked ->
            if (checked) binding.firstRadioButton.isChecked = false
        }
    }

    override fun bindWidgetInfo(widgetInfo: WidgetInfo) {
        setWidgetInfo(widgetInfo)
        binding.editText.setText(widgetInfo.name)
        // Puts the cursor after the last character, so typing appends to the name.
        binding.editText.setSelection(widgetInfo.name.length)
        // Any type other than landscape shows as the first (portrait) button.
        binding.firstRadioButton.isChecked = widgetInfo.type != Orientation.landscape()
        binding.secondRadioButton.isChecked = widgetInfo.type == Orientation.landscape()
    }

    /**
     * A name of only spaces, such as "   ", fails here.
     */
    override fun validateInput(): Boolean = binding.editText.text.toString().trim().isNotEmpty()

    override fun buildWidgetInfo(): WidgetInfo {
        val info = WidgetInfo()
        // The name is saved trimmed, so " Panel " becomes "Panel".
        info.name = binding.editText.text.toString().trim()
        // Landscape only when the second button is checked. If neither button is checked, the
        // result is portrait.
        info.type = if (binding.secondRadioButton.isChecked) Orientation.landscape() else Orientation.portrait()
        return info
    }

    override fun showInvalidInput() {
        ToastHelper.showRes(R.string.G1)
    }

    override fun getTitle(): String = ResourceHelper.getString(R.string.A0)
}
