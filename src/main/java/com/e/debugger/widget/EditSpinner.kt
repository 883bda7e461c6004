/*
 * Compound view that pairs an editable field with a list of EditInfo entries shown in a
 * SelectListDialog. The layout binding and the dialog are both created lazily, and the binding is
 * inflated during construction when setupListeners first touches it. Clicking spinnerText.a opens
 * the dialog below spinnerText.b and rotates spinnerText.a by 180 degrees until dismissal.
 * Choosing an entry writes its text into spinnerText.b and reports through callback.
 */
package com.e.debugger.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.debugger.R
import com.e.debugger.databinding.LayoutEditSpinnerBinding
import dialog.SelectListDialog
import app.json.EditInfo
import util.DimenHelper
import app.ble.gatt.ResourceHelper

class EditSpinner : LinearLayout {
    /**
     * Property initializers run before the secondary constructor body, so this lazy already exists
     * when setupListeners reads it.
     */
    private val spinnerTextLazy=lazy { inflateSpinnerText() }
    var callback:SpinnerCallback?=null;
    private val selectListPopupViewLazy=lazy { createSelectListPopupView() }

    /**
     * Delegates with defStyleAttr 0, so both constructors reach setupListeners.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupListeners()
    }
    private val spinnerText:LayoutEditSpinnerBinding
        get() {
            return spinnerTextLazy.value;
        }

    private val selectListPopupView:SelectListDialog
    get() {
        return selectListPopupViewLazy.value;
    }

    private fun inflateSpinnerText(): LayoutEditSpinnerBinding {
        // Attaches the inflated layout to this view, so the first access also adds the children.
        return LayoutEditSpinnerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    var list: ArrayList<EditInfo>
        get() = selectListPopupView.getItems()
        set(value) {
            selectListPopupView.setItems(value)
        }

    private fun createSelectListPopupView(): SelectListDialog {
        val listPopupView = SelectListDialog(context)
        listPopupView.setSelectCallback(::onItemSelected)
        listPopupView.setChildClickCallback(::onItemChanged)
        listPopupView.setOnDismissCallback { resetArrow() }
        return listPopupView
    }

    private fun onSpinnerClicked(view: View) {
        // Posting defers showPopup to the message queue, where spinnerText.b's width is read to
        // size the dialog.
        spinnerText.root.post(::showPopup)
    }

    private fun showPopup() {
        selectListPopupView.setWidth(spinnerText.b.width)
        spinnerText.a.rotation = 180f
        val anchor = spinnerText.b
        selectListPopupView.dialogShowAsAlignBottomRightWithoutAlpha(anchor, yOff = DimenHelper.dp(3))
    }

    private fun onItemSelected(info: EditInfo, position: Int) {
        spinnerText.b.setText(info.getText())
        // Moves the cursor to the end of the new text.
        spinnerText.b.setSelection(spinnerText.b.text.toString().length)
        setTextColor(R.color.y)
        if(callback!==null){
            callback!!.onSelected(this,info,position)
        }
    }

    /**
     * Forwarded from the dialog's child-click callback, separately from a selection. The field
     * text is left unchanged.
     */
    private fun onItemChanged(info: EditInfo, position: Int) {
        if(callback!==null){
            callback!!.onChanged(this,info,position)
        }
    }

    private fun resetArrow() {
        spinnerText.a.rotation = 0f
    }

    private fun setupListeners() {
        spinnerText.a.setOnClickListener{view->onSpinnerClicked(view)}
    }

    val value:String
    get() {
        return spinnerText.b.text.toString();
    }

    fun setText(text: String) {
        spinnerText.b.setText(text)
    }

    /**
     * Expects a color resource id such as R.color.y, not a color value; ResourceHelper.getColor
     * resolves it.
     */
    fun setTextColor(color: Int) {
        spinnerText.b.setTextColor(ResourceHelper.getColor(color))
    }

    interface SpinnerCallback {
        fun onSelected(spinner: EditSpinner,item: EditInfo, position: Int)
        fun onChanged(spinner: EditSpinner,info: EditInfo, position: Int)
    }

}
