package filter

import android.text.InputFilter
import android.text.Spanned

/** Keeps the field a number that fits a Float; an edit that would break it is dropped. */
class InputFilterFloat : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = editedText(source, start, end, dest, dstart, dend)
        // Null keeps the edit and "" drops it; digits past Float range parse to Infinity and are
        // refused.
        return if (isDecimalInput(text) { it.toFloatOrNull()?.isFinite() == true }) null else ""
    }
}
