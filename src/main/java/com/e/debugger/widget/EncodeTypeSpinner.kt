/*
 * Shows the current choice in a label and opens an EncodeTypePopup list next to itself when
 * tapped. The binding, popup and arrow animator are all created lazily, and the constructor's
 * initListeners call touches the binding, which inflates the layout into this view. A tap posts
 * showPopup, which swaps the background and turns the icon to 180 degrees. Picking an item updates
 * the label and notifies callback, and dismissing the popup restores the background and turns the
 * icon back.
 */
package com.e.debugger.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.debugger.R
import com.e.debugger.databinding.LayoutEncodeSelectSpinnerBinding
import dialog.EncodeTypePopup
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import app.json.SelectInfo

class EncodeTypeSpinner : LinearLayout {

    interface Callback {
        fun onItemSelected(parent: EncodeTypeSpinner, itemInfo: SelectInfo, position: Int)
    }

    private val spinnerBinding: LayoutEncodeSelectSpinnerBinding by lazy { createSpinnerBinding() }
    private val selectListPopupView: EncodeTypePopup by lazy { createPopupView() }
    private val rotateAnim: ObjectAnimator by lazy { createRotateAnim() }

    /**
     * Reads and writes go through the popup, so the first access builds it. Setting a list shows
     * its first entry's text in the label, while an empty list leaves the label unchanged.
     */
    var list: ArrayList<SelectInfo>
        get() = selectListPopupView.getItems()
        set(value) {
            val sel = value.getOrNull(0)
            if (sel != null) {
                spinnerBinding.label.text = sel.text
            }
            selectListPopupView.setList(value)
        }

    var callback: Callback? = null
    /**
     * When true, showPopup opens the list above the spinner instead of below it.
     */
    var showAtTop = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initListeners()
    }

    fun setText(text: String) {
        spinnerBinding.label.text = text
    }

    fun setTextColor(color: Int) {
        spinnerBinding.label.setTextColor(ResourceHelper.getColor(color))
    }

    fun initListeners() {
        spinnerBinding.flContainer.setOnClickListener { view: View ->
            onSpinnerClick(view)
        }
    }

    private fun onSpinnerClick(view: View) {
        // post defers opening until the current click dispatch has returned; the passed view is
        // not used.
        spinnerBinding.flContainer.post { this.showPopup() }
    }

    private fun showPopup() {
        spinnerBinding.flContainer.setBackgroundResource(R.drawable.bg_spinner_expanded)
        val popupView = selectListPopupView
        popupView.setListWidth(DimenHelper.dp(92))
        // One animator serves both directions, so its values are reset before each start, and
        // onPopupDismiss runs it from 180 back to 0.
        rotateAnim.setFloatValues(0f, 180f)
        rotateAnim.start()

        if (showAtTop) {
            popupView.setBackgroundRes(R.drawable.bg_popup_top)
            // The lift is the container height plus eight times dp(36), passed as a negative y
            // offset; for example, a 40 px container with dp(36) at 108 px gives 40 + 864 = 904,
            // so the offset is -904.
            val height = spinnerBinding.flContainer.height + (DimenHelper.dp(36) * 8)
            popupView.dialogShowAsAlignTopRightWithoutAlpha(spinnerBinding.flContainer, 0, -height)
        } else {
            popupView.dialogShowAsAlignBottomRightWithoutAlpha(spinnerBinding.flContainer, 0, DimenHelper.dp(0))
        }
    }

    private fun createRotateAnim(): ObjectAnimator {
        val anim: ObjectAnimator = ObjectAnimator.ofFloat(spinnerBinding.icon, "rotation", 0f, 180f)
        return anim
    }

    private fun createPopupView(): EncodeTypePopup {
        val pop = EncodeTypePopup(context)

        pop.setOnItemSelectedListener { itemInfo, position ->
            onItemPicked(itemInfo, position)
        }

        pop.setOnDismissCallback {
            onPopupDismiss()
        }
        return pop
    }

    private fun onItemPicked(itemInfo: SelectInfo, position: Int) {
        // The label is set before the callback runs, so a receiver that calls setText overrides
        // the picked text.
        spinnerBinding.label.text = itemInfo.text
        callback?.onItemSelected(this, itemInfo, position)
    }

    private fun onPopupDismiss() {
        spinnerBinding.flContainer.setBackgroundResource(R.drawable.bg_spinner_collapsed)
        rotateAnim.setFloatValues(180f, 0f)
        rotateAnim.start()
    }

    private fun createSpinnerBinding(): LayoutEncodeSelectSpinnerBinding {
        val view = LayoutEncodeSelectSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        return view
    }
}
