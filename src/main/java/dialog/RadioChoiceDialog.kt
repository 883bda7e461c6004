/*
 * Shows a single-choice list built at construction time, with one RadioButton per BaseSingleChoose
 * item and each button carrying its item as its tag. Any check change, whether from a tap or from
 * selectByValue, finds the item through that tag, passes it to the selection listener and closes
 * the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import util.DimenHelper
import app.ble.gatt.ResourceHelper
import app.json.BaseSingleChoose
import com.app.debugger.R

/**
 * 单选对话框
 */
class RadioChoiceDialog(context: Context, private val dataList: ArrayList<BaseSingleChoose>) {

    private val dialog: Dialog = Dialog(context, R.style.b)

    private val radioGroup: RadioGroup
    private val titleView: TextView

    // 回调
    private var selectionListener: ((BaseSingleChoose) -> Unit)? = null

    init {
        dialog.setContentView(R.layout.H)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        radioGroup = dialog.findViewById(R.id.N4)
        titleView = dialog.findViewById(R.id.C7)

        // 清空并初始化单选按钮
        radioGroup.removeAllViews()
        for (item in dataList) {
            val radioButton = RadioButton(context)
            // RadioGroup tracks the checked button by id, so each generated button needs a unique
            // one.
            radioButton.id = View.generateViewId()
            radioButton.tag = item
            radioButton.textSize = 14f
            radioButton.setTextColor(ResourceHelper.getColor(R.color.c))
            radioButton.text = item.text
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val layoutParams = RadioGroup.LayoutParams(-1, -2)
            layoutParams.leftMargin = DimenHelper.dp(16)
            radioButton.layoutParams = layoutParams
            radioGroup.addView(radioButton)
        }

        // 设置监听
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onOptionChecked(checkedId)
        }
    }

    /**
     * A cleared group reports -1, which matches no view; the listener is then skipped, but the
     * dialog is still dismissed.
     */
    private fun onOptionChecked(checkedId: Int) {
        val radioButton = radioGroup.findViewById<RadioButton>(checkedId)
        radioButton?.let {
            val data = it.tag as? BaseSingleChoose
            data?.let {
                selectionListener?.invoke(it)
            }
        }
        dismiss()
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun setSelectionListener(listener: ((BaseSingleChoose) -> Unit)?) {
        selectionListener = listener
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Checking a button here fires the group's change listener, so the selection callback runs and
     * the dialog closes just as it would on a tap. A null value matches nothing, because items
     * with a null value are skipped.
     */
    fun selectByValue(value: Any?) {
        for (item in dataList) {
            if (item.value != null && item.value == value) {
                radioGroup.findViewWithTag<RadioButton>(item).isChecked = true
            }
        }
    }
}
