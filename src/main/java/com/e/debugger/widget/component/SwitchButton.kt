package com.e.debugger.widget.component

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * A toggle switch that reports user changes through its listener and can also be set silently.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * Sets the state with the usual thumb animation, without calling the listener.
     */
    fun setCheckedNoEvent(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * Sets the state with the thumb moved at once, without calling the listener.
     */
    fun setCheckedImmediatelyNoEvent(checked: Boolean) {
        setCheckedNoEvent(checked)
        jumpDrawablesToCurrentState()
    }
}
