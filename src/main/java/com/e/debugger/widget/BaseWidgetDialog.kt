/*
 * Provides a reusable modal input dialog that subclasses fill with their own view binding, title
 * and validation. The constructor builds the dialog and puts the subclass content into a
 * height-capped layout. It then fills a spinner with bindable data entries, with a "no binding"
 * entry always at position 0. A spinner selection is stored in dataMap under "base_data_info". On
 * confirm, the schedule flag, the interval text and that stored entry are copied onto the
 * WidgetInfo the subclass builds, and the result goes to the confirm listener. Schedule visibility
 * is applied only in showDialog, so setScheduleEnabled must be called before showing.
 */
package com.e.debugger.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.app.debugger.R
import com.e.debugger.data.DataInfo
import com.e.debugger.data.DataStructure
import com.e.debugger.data.WidgetInfo
import com.e.debugger.data.getTextString
import util.DimenHelper
import app.ble.gatt.NumberParser
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

/**
 * getTitle, createContentBinding, onDialogReady and isIntervalVisible are called from init, so
 * they run before any subclass property initializers and must not rely on subclass fields.
 */
abstract class BaseWidgetDialog<T : ViewBinding>(
    val context: Context,
    landscape: Boolean,
    val dataStructure: DataStructure? = null,
) {

    /**
     * Holds the add-mode flag written by setAddMode; isEdit, parsed, isLoaded and isAddMode all
     * return it.
     */
    var loaded: Boolean = false
    /**
     * Kept in the same order as the spinner adapter, so a selected position indexes straight into
     * this list.
     */
    private val items = arrayListOf<DataInfo>()

    /**
     * Stays empty until the spinner reports a selection; confirming before that gives a null
     * bindingData.
     */
    val dataMap: LinkedHashMap<String, DataInfo> by lazy { createDataMap() }
    val itemListener: SpinnerItemListener by lazy { createItemListener() }

    /**
     * Controls both whether the schedule row is shown and whether the checkbox counts on confirm.
     */
    private var scheduleEnabled = false
    /**
     * The JvmName overrides keep the generated accessors from clashing with the explicit
     * getWidgetInfo and setWidgetInfo, which would otherwise have the same JVM signatures.
     */
    @get:JvmName("heldWidgetInfo") @set:JvmName("holdWidgetInfo")
    protected var widgetInfo: WidgetInfo? = null

    private val dialog: Dialog = Dialog(context, R.style.b).apply {
        setContentView(R.layout.dialog_base_input)
    }

    private val card: CardView = dialog.findViewById(R.id.f0)

    private val titleView: TextView = dialog.findViewById(R.id.C7)
    private val contentLayout: HeightLimitedLinearLayout = dialog.findViewById(R.id.r2)
    private val checkBox: CheckBox = dialog.findViewById(R.id.v)
    private val scheduleLayout: LinearLayout = dialog.findViewById(R.id.s3)
    private val intervalLayout: LinearLayout = dialog.findViewById(R.id.g2)
    private val extraLayout: LinearLayout = dialog.findViewById(R.id.y3)
    private val radioGroup: RadioGroup = dialog.findViewById(R.id.A4)
    private val spinner: MaterialSpinner = dialog.findViewById(R.id.g4)
    private val intervalInput: EditText = dialog.findViewById(R.id.w0)
    private val footerLayout: LinearLayout = dialog.findViewById(R.id.B2)
    private val cancelButton: TextView = dialog.findViewById(R.id.R5)
    private val confirmButton: TextView = dialog.findViewById(R.id.a6)

    private var confirmListener: Function1<WidgetInfo, Unit>? = null
    private var cancelListener: Function0<Unit>? = null

    val contentBinding: T

    init {
        // With both cancel paths off, the dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        cancelButton.setOnClickListener(::onCancelClick)
        confirmButton.setOnClickListener(::onConfirmClick)

        contentLayout.removeAllViews()
        contentBinding = createContentBinding(context)
        contentLayout.addView(
            contentBinding.root,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        titleView.text = getTitle()
        onDialogReady()

        // The cap is the screen size less dp(240); in landscape the width is used instead of the
        // height. For example, a height of 2000 with dp(240) = 720 gives a cap of 1280.
        if (landscape) {
            contentLayout.maxHeight = (DimenHelper.screenWidth() - DimenHelper.dp(240)).toFloat()
        } else {
            contentLayout.maxHeight = (DimenHelper.screenHeight() - DimenHelper.dp(240)).toFloat()
        }

        // The extra row is hidden in both branches; only the interval row depends on the subclass.
        if (isIntervalVisible()) {
            intervalLayout.visibility = View.VISIBLE
            extraLayout.visibility = View.GONE
        } else {
            intervalLayout.visibility = View.GONE
            extraLayout.visibility = View.GONE
        }
        populateSpinner()
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
        cancelListener?.invoke()
    }

    private fun onConfirmClick(view: View) {
        // A checked box is ignored unless scheduling was enabled.
        val schedule = scheduleEnabled && checkBox.isChecked

        // An empty interval blocks confirmation only when scheduling is active.
        if (schedule && intervalInput.getTextString().isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.N1))
            return
        }

        if (validateInput()) {
            // The dialog is dismissed before the info is built, so the listener runs after the
            // dialog has closed.
            dismissDialog()
            val info = buildWidgetInfo()
            info.schedule = schedule
            info.intervalTime = NumberParser.parseInt(intervalInput.getTextString())

            val dataInfo = dataMap["base_data_info"]
            // The placeholder entry has an empty id, so choosing it clears the binding, just as
            // making no selection does.
            if (dataInfo != null && dataInfo.id.isNotEmpty()) {
                info.bindingData = dataMap["base_data_info"]
            } else {
                info.bindingData = null
            }
            confirmListener?.invoke(info)
        } else {
            showInvalidInput()
        }
    }

    private fun createDataMap(): LinkedHashMap<String, DataInfo> {
        return linkedMapOf()
    }

    private fun populateSpinner() {
        items.clear()
        dataStructure?.list?.forEach {
            // Entries with empty ids are dropped, so only the placeholder has an empty id and a
            // search for "" always finds position 0.
            if (it.id.isNotEmpty()) {
                items.add(it)
            }
        }
        // First entry stands for "no binding"
        items.add(0, DataInfo("", -1, ResourceHelper.getString(R.string.W2)))

        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = itemListener
    }

    private fun createItemListener(): SpinnerItemListener {
        return SpinnerItemListener(this)
    }

    /**
     * Bridges spinner selections into the owning dialog's dataMap; it is created lazily, one per
     * dialog.
     */
    class SpinnerItemListener(private val baseDialog: BaseWidgetDialog<*>) :
        MaterialSpinner.OnItemSelectedListener {

        override fun onNothingSelected(parent: MaterialSpinner) {}

        override fun onItemSelected(
            parent: MaterialSpinner,
            view: View?,
            position: Int,
            id: Long
        ) {
            if (parent.id == R.id.g4) {
                // getOrNull ignores positions outside the list.
                val dataInfo = baseDialog.items.getOrNull(position)
                if (dataInfo != null) {
                    baseDialog.dataMap.put("base_data_info", dataInfo)
                }
            }

            // After each selection, focus moves to the nearest focusable view above the spinner.
            val next = parent.focusSearch(View.FOCUS_UP)
            next?.requestFocus()
        }
    }

    fun setScheduleEnabled(enabled: Boolean) {
        scheduleEnabled = enabled
    }

    fun setIntervalValue(enabled: Boolean, interval: Int) {
        intervalInput.setText(interval.toString())
        // Puts the cursor at the end of the text; an interval of 500 gives position 3.
        intervalInput.setSelection(interval.toString().length)
        checkBox.isChecked = enabled
    }

    fun selectDataById(id: String) {
        // The spinner text is set first; if no entry matches the id, that text stays and the
        // selection is left unchanged.
        spinner.setText(ResourceHelper.getString(R.string.q3))

        val index = items.indexOfFirst { it.id == id }
        if (index != -1) {
            spinner.setSelection(index)
        }
    }

    fun setWidgetInfo(widgetInfo: WidgetInfo?) {
        this.widgetInfo = widgetInfo
    }

    fun getWidgetInfo(): WidgetInfo? {
        return widgetInfo
    }

    fun setConfirmListener(listener: Function1<WidgetInfo, Unit>?) {
        confirmListener = listener
    }

    open fun showDialog() {
        // This is re-applied on every show, so a later setScheduleEnabled takes effect at the next
        // call.
        scheduleLayout.visibility = if (scheduleEnabled) View.VISIBLE else View.GONE

        val activity = context
        // Showing is skipped for a finishing Activity.
        if (activity is Activity && activity.isFinishing) {
            return
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    open fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun hideCheckBox() {
        checkBox.visibility = View.GONE
    }

    open fun bindWidgetInfo(widgetInfo: WidgetInfo) {
        // A missing binding selects the placeholder through its empty id.
        if (widgetInfo.bindingData == null) {
            selectDataById("")
        } else {
            widgetInfo.bindingData?.let {
                selectDataById(it.id)
            }
        }
    }

    open fun onDialogReady() {}

    abstract fun getTitle(): String

    abstract fun createContentBinding(context: Context): T

    abstract fun validateInput(): Boolean

    abstract fun buildWidgetInfo(): WidgetInfo

    abstract fun showInvalidInput()

    open fun isIntervalVisible(): Boolean = false

    // The subclasses read the content binding, the held info and the add-mode flag under these names.
    val template: T get() = contentBinding
    val binding: T get() = contentBinding
    fun requireContentBinding(): T = contentBinding

    protected var info: WidgetInfo?
        get() = widgetInfo
        set(value) { widgetInfo = value }
    protected val widget: WidgetInfo? get() = widgetInfo

    // In add mode buildWidgetInfo fills a new WidgetInfo instead of the held one.
    protected val isEdit: Boolean get() = loaded
    protected val parsed: Boolean get() = loaded
    protected val isLoaded: Boolean get() = loaded

    /**
     * Changes only the flag; the dialog's current fields are not touched.
     */
    fun setAddMode(addMode: Boolean) {
        loaded = addMode
    }

    fun isAddMode(): Boolean = loaded

    fun setOnSaveListener(listener: Function1<WidgetInfo, Unit>?) = setConfirmListener(listener)

    fun show() = showDialog()
}
