/*
 * Shows a modal dialog for entering a host and port, where the host comes from an editable spinner
 * of saved addresses. Picking an address copies its port into the port field. populateHosts turns
 * IPData records into EditInfo entries and prefills both fields from the first one. Confirm checks
 * the host and port, dismisses the dialog and passes the (host, port) pair to the confirm
 * listener. Edits made in the spinner are forwarded to the edit listener.
 */
package com.e.debugger.widget

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.debugger.R
import com.quavelin.database.IPData
import app.json.EditInfo
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class HostPortDialog(context: Context) {

    private val dialog: Dialog = Dialog(context, R.style.b).apply {
        setContentView(R.layout.M)
    }

    private val titleView: TextView = dialog.findViewById(R.id.C7)
    private val cancelButton: TextView = dialog.findViewById(R.id.R5)
    private val confirmButton: TextView = dialog.findViewById(R.id.a6)
    private val portInput: EditText = dialog.findViewById(R.id.G0)
    private val hostSpinner: EditSpinner = dialog.findViewById(R.id.M0)

    private var confirmListener: Function1<Pair<String, Int>, Unit>? = null
    private var cancelListener: Function0<Unit>? = null
    private var editListener: Function1<EditInfo, Unit>? = null

    init {
        // Cancel by back press or outside touch is turned off, leaving the two buttons as the only
        // exits.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        cancelButton.setOnClickListener(::onCancelClick)
        confirmButton.setOnClickListener(::onConfirmClick)

        // Places the cursor at the end of any text the port field already holds.
        portInput.setSelection(portInput.text.toString().length)

        hostSpinner.callback = object : EditSpinner.SpinnerCallback {
            override fun onChanged(parent: EditSpinner, editInfo: EditInfo, position: Int) {
                // The listener is read at event time, so one set after construction still receives
                // edits.
                getEditListener()?.invoke(editInfo)
            }

            override fun onSelected(parent: EditSpinner, editInfo: EditInfo, position: Int) {
                // populateHosts stores each record's port in the EditInfo field returned by
                // getType, so a selection copies that port into the input.
                fillPort(editInfo.getType().toString())
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
        cancelListener?.invoke()
    }

    private fun onConfirmClick(view: View) {
        val host = hostSpinner.value

        if (TextUtils.isEmpty(host)) {
            ToastHelper.show(ResourceHelper.getString(R.string.R1))
            return
        }

        val port = portInput.text.toString()
        if (TextUtils.isEmpty(port)) {
            ToastHelper.show(ResourceHelper.getString(R.string.B3))
            return
        }

        // toIntOrNull gives null if the text is not a valid Int, for example when it is too large.
        val portNumber = port.toIntOrNull()
        // Text that does not parse, such as "99999999999", gives null; "70000" parses but is over
        // the limit; both are rejected with the same message.
        if (portNumber == null || portNumber > 65535) {
            ToastHelper.show(ResourceHelper.getString(R.string.B3))
            return
        }

        // The dialog closes before the listener runs.
        dismissDialog()
        confirmListener?.invoke(Pair(host, portNumber))
    }

    fun getEditListener(): Function1<EditInfo, Unit>? {
        return editListener
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setConfirmListener(listener: Function1<Pair<String, Int>, Unit>?) {
        confirmListener = listener
    }

    fun setEditListener(listener: Function1<EditInfo, Unit>?) {
        editListener = listener
    }

    fun populateHosts(data: List<IPData>) {
        // Each entry's id is its position as a string, so the first record gets "0".
        var index = 0
        val list = arrayListOf<EditInfo>()
        data.forEach {
            list.add(
                EditInfo(index.toString(), it.ip ?: "", it.port, false, false)
            )
            index++
        }

        hostSpinner.list = list
        // For an empty list, both fields are set to empty text.
        hostSpinner.setText(list.getOrNull(0)?.getText() ?: "")
        portInput.setText(list.getOrNull(0)?.getType()?.toString() ?: "")
    }

    fun fillPort(port: String) {
        portInput.setText(port)
        portInput.setSelection(portInput.text.toString().length)
    }

    fun show() {
        if (!dialog.isShowing) {
            // The port field takes focus each time the dialog is shown.
            portInput.requestFocus()
            dialog.show()
        }
    }
}
