package filter

import android.text.InputFilter
import android.text.Spanned

/** Keeps the field a number that fits a Short; an edit that would break it is dropped. */
class InputFilterShort : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = editedText(source, start, end, dest, dstart, dend)
        // Null keeps the edit and "" drops it; a value past Short range, such as "40000", is
        // refused.
        return if (isIntegerInput(text) { it.toShortOrNull() != null }) null else ""
    }
}
