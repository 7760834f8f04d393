package app.audio3

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(decimalDigitsBeforeCursor: Int, decimalDigitsAfterCursor: Int) : InputFilter {
    /**
     * -1 in the upper bound counts the separator as one of the allowed trailing characters. With
     * (3, 3) this allows "123,45" but not "123,456". Both '.' and ',' are accepted.
     */
    private var regex = "^([0-9]{1," + decimalDigitsBeforeCursor + "})?((\\.|\\,)[0-9]{0," + (decimalDigitsAfterCursor - 1) + "})?$"
    private val pattern = Pattern.compile(regex)

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest != null) {
            // The pattern is tested against dest, the text before this edit. Returning "" drops
            // the incoming text, and returning null keeps it unchanged.
            val matcher = pattern.matcher(dest)
            if (!matcher.matches()) return ""
        }

        return null
    }
}
