/*
 * Connects a seek dialog to one widget row. While dragging, it writes the value into the row's
 * second child. On commit, it sends the widget's seek command for that value to the device view
 * model.
 */
package com.e.debugger.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import codec.HexUtils
import com.e.debugger.data.WidgetInfo
import com.e.debugger.data.removeSpaces
import com.e.debugger.viewmodels.AbsDeviceViewModel
import dialog.ProgressSlider as SeekDialog

class WidgetSeekListener(
    private val activity: UiComponentActivity,
    private val info: WidgetInfo,
    private val view: View
) : SeekDialog.OnProgressChangeListener {
    override fun onProgressCommitted(value: Int) {
        val model: AbsDeviceViewModel = activity.deviceViewModel()
        // The command goes as the raw string and also as bytes parsed from its hex after spaces
        // are removed.
        model.writeData(
            info.getSeekCommand(value),
            HexUtils.hexStringToBytes(info.getSeekCommand(value).removeSpaces())
        )
    }

    override fun onProgressChanged(value: Int) {
        // The second child of the widget row shows the current seek value
        val row = view as ViewGroup
        // These casts throw if the view is not a ViewGroup or its second child is missing or not a
        // TextView.
        val tv = row.getChildAt(1) as TextView
        tv.text = value.toString()
    }

    override fun onStart() {
    }
}
