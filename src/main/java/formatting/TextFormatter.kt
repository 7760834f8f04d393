package formatting

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calnonia.R

/** Text with one part picked out. */
object TextFormatter {
    /**
     * text with the first occurrence of highlightedText drawn in highlightedTextColor (a color
     * value), and in bold when applyBold is set. Text without it is returned unstyled.
     */
    fun formatHighlighted(
        text: String,
        highlightedText: String,
        highlightedTextColor: Int,
        applyBold: Boolean = false,
    ): Spannable {
        val spannable = SpannableString(text)
        val start = if (highlightedText.isEmpty()) -1 else text.indexOf(highlightedText)
        if (start >= 0) {
            val end = start + highlightedText.length
            spannable.setSpan(ForegroundColorSpan(highlightedTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (applyBold) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * The string textResId with the string highlightedResId picked out in the primary colour and
     * bold (the walkthrough titles pick out their count this way).
     */
    fun format(context: Context, @StringRes textResId: Int, @StringRes highlightedResId: Int): Spannable =
        formatHighlighted(
            text = context.getString(textResId),
            highlightedText = context.getString(highlightedResId),
            highlightedTextColor = ContextCompat.getColor(context, R.color.primary),
            applyBold = true,
        )
}
