package filter

import android.text.Spanned

/** The field's text as it would read once the edit is let through. */
internal fun editedText(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): String =
    dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)

/** A whole number (or its start, "-") that [fits] accepts. */
internal fun isIntegerInput(text: String, fits: (String) -> Boolean): Boolean {
    // An empty field or a lone minus passes, so the field can be cleared or a negative number
    // begun.
    if (text.isEmpty() || text == "-") return true
    // The character check keeps out "+" and spaces; a minus in the wrong place still fails [fits].
    return text.all { it.isDigit() || it == '-' } && fits(text)
}

/** A decimal number written with digits, one point and a leading minus (or a start of one). */
internal fun isDecimalInput(text: String, fits: (String) -> Boolean): Boolean {
    // ".", "-." and "-" start a number the parser would refuse, so they pass here.
    if (text.isEmpty() || text == "-" || text == "." || text == "-.") return true
    // Only digits, '.' and '-' pass, so exponents, NaN and Infinity never reach [fits].
    return text.all { it.isDigit() || it == '.' || it == '-' } && fits(text)
}
