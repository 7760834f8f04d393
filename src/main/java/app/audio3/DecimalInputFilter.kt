package app.audio3

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(decimalDigitsBeforeCursor: Int, decimalDigitsAfterCursor: Int) : InputFilter {
    /**
     * The upper bounds are the digits allowed before and after the separator. With (3, 2) this
     * allows "123,45" but not "123,456". Both '.' and ',' are accepted.
     */
    private var regex = "^([0-9]{1," + decimalDigitsBeforeCursor + "})?((\\.|\\,)[0-9]{0," + decimalDigitsAfterCursor + "})?$"
    private val pattern = Pattern.compile(regex)

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest != null) {
            // The pattern is tested against the text as it would read after this edit. Returning ""
            // drops the incoming text, and returning null keeps it unchanged.
            val newText = dest.subSequence(0, dstart).toString() + (source?.subSequence(start, end) ?: "") + dest.subSequence(dend, dest.length)
            val matcher = pattern.matcher(newText)
            if (!matcher.matches()) return ""
        }

        return null
    }
}
