/*
 * Strips everything but spaces and hex digits of either case from inserted text.
 */
package filter

import android.text.InputFilter
import android.text.Spanned

/** Lets through hex digits and spaces only. */
class InputFilterHexNumber : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c == ' ' || c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F') kept.append(c)
        }
        // Null keeps the insert as is. For example, pasting "1G 2" inserts "1 2".
        return if (kept.length == end - start) null else kept
    }
}
