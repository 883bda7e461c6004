/*
 * Types strings into EditTexts that each carry one of the app's input filters, one character at a
 * time, and checks the text that is left. Each filter therefore judges every keystroke against the
 * text typed so far.
 */
package filter

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InputFilterTest {

    private fun field(filter: android.text.InputFilter) =
        EditText(RuntimeEnvironment.getApplication()).apply { filters = arrayOf(filter) }

    private fun EditText.type(text: String): String {
        // Each character is appended on its own, so the filter runs once per character as it would
        // for typing, instead of once for the whole string.
        text.forEach { append(it.toString()) }
        return this.text.toString()
    }

    @Test
    fun hex_field_keeps_hex_digits_and_spaces_only() {
        // The x and the g are dropped, while hex digits in either case and spaces stay.
        assertEquals("0A fF 12", field(InputFilterHexNumber()).type("0A fF 1x2g"))
    }

    @Test
    fun short_field_drops_the_digit_that_leaves_the_short_range() {
        // 32768 is one past the largest short, 32767, so the final 8 is refused. -32768 is the
        // smallest short and is kept whole.
        assertEquals("3276", field(InputFilterShort()).type("32768"))
        assertEquals("-32768", field(InputFilterShort()).type("-32768"))
    }

    @Test
    fun int_field_takes_a_minus_only_in_front() {
        // The second minus, which would follow digits, is dropped, leaving -12.
        assertEquals("-12", field(InputFilterInt()).type("-1-2"))
    }

    @Test
    fun float_field_takes_one_point_and_no_letters() {
        // For 1.5.e5, the second point and the e are refused and the last 5 is kept, giving 1.55.
        // For the double filter, a point right after the minus is allowed.
        assertEquals("1.55", field(InputFilterFloat()).type("1.5.e5"))
        assertEquals("-.5", field(InputFilterDouble()).type("-.5"))
    }
}
