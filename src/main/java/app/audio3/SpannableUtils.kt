/*
 * Builds Spannables that style the first occurrence of a target text with bold, color, size, a
 * typeface or a click handler. The Substring functions wrap fullString in a new SpannableString,
 * while the SpanIn functions add spans to a spannable that is passed in, so callers can layer
 * several styles on one text. Offsets come from indexOf; a missing target is either checked for,
 * or it makes setSpan throw on the negative start and the catch returns the text unstyled. Click
 * handling goes through addClickSpan and the private ClickSpan, and only responds if the TextView
 * has a link-capable movement method.
 */
package app.audio3

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import app.tip.status.getResourceColor
import com.calnonia.core.util.CustomTypefaceSpan

object SpannableUtils {
    /**
     * With "Tap here to start" and "here", the span covers offsets 4 to 8; when onClick is given,
     * the same range also becomes clickable.
     */
    fun boldSubstring(fullString: String, textToBold: String, onClick: (() -> Unit)? = null, underline: Boolean = false): Spannable {
        val spannable: Spannable = SpannableString(fullString)

        val startIndexOfTarget = fullString.indexOf(textToBold)
        val endIndexOfTarget = startIndexOfTarget + textToBold.length

        if (startIndexOfTarget >= 0 && endIndexOfTarget <= fullString.length) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexOfTarget, endIndexOfTarget, 0)
        }
        if (startIndexOfTarget >= 0) onClick?.let { spannable.addClickSpan(it, startIndexOfTarget, endIndexOfTarget, underline) }

        return spannable
    }

    /**
     * The offsets are searched in fullString but applied to spannable, so both must hold the same
     * text or the bold lands on the wrong characters.
     */
    fun boldSpanIn(spannable: Spannable, fullString: String, textToBold: String, onClick: (() -> Unit)? = null): Spannable {
        val startIndexOfTarget = fullString.indexOf(textToBold)
        val endIndexOfTarget = startIndexOfTarget + textToBold.length
        if (startIndexOfTarget < 0) return spannable

        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexOfTarget, endIndexOfTarget, 0)
        onClick?.let { spannable.addClickSpan(it, startIndexOfTarget, endIndexOfTarget) }

        return spannable
    }

    /**
     * colorAttr takes precedence over colorResource, and -1 marks an argument as unset; when both
     * are -1, no color span is added and only bold can apply.
     */
    fun colorSubstring(context: Context, fullString: String, textToColorify: String, colorAttr: Int = -1, colorResource: Int = -1, bold: Boolean = false): Spannable =
        try {
            val color: Int = if (colorAttr != -1) ThemeResources.resolveColor(context, colorAttr) else
                if (colorResource != -1) getResourceColor(colorResource, context) else
                    -1

            val spannable: Spannable = SpannableString(fullString)
            val startIndexOfTarget = fullString.indexOf(textToColorify)
            val endIndexOfTarget = startIndexOfTarget + textToColorify.length

            // A missing target leaves the start at -1, setSpan throws, and the catch returns the
            // plain text.
            if (color != -1) spannable.setSpan(ForegroundColorSpan(color), startIndexOfTarget, endIndexOfTarget, 0)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexOfTarget, endIndexOfTarget, 0)

            spannable
        } catch (e: Exception) {
            SpannableString(fullString)
        }

    /** colorSpanIn over a new spannable of fullString. */
    fun colorSpanSubstring(fullString: String, textToColorify: String, color: Int): Spannable =
        colorSpanIn(SpannableString(fullString), textToColorify, color)

    /**
     * The search runs on the spannable's own text, so no separate fullString needs to match it.
     */
    fun colorSpanIn(spannable: Spannable, textToColorify: String, color: Int, bold: Boolean = false, onClick: (() -> Unit)? = null): Spannable =
        try {
            val startIndexOfTarget = spannable.indexOf(textToColorify)
            val endIndexOfTarget = startIndexOfTarget + textToColorify.length

            spannable.setSpan(ForegroundColorSpan(color), startIndexOfTarget, endIndexOfTarget, 0)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexOfTarget, endIndexOfTarget, 0)
            onClick?.let { spannable.addClickSpan(it, startIndexOfTarget, endIndexOfTarget) }

            spannable
        } catch (e: Exception) {
            spannable
        }

    /** styleText under the names the poll form gives the texts: specialText is colored within fullText. */
    fun styleText(fullText: String, specialText: String, color: Int): Spannable =
        styleText(fullString = fullText, textToColorify = specialText, color = color)

    /**
     * The typeface span is matched by family name and uses SPAN_INCLUSIVE_INCLUSIVE, so text
     * inserted at either edge takes that font; the other spans here use flags 0.
     */
    fun styleText(fullString: String, textToColorify: String, color: Int, bold: Boolean = false, onClick: (() -> Unit)? = null, typefaceName: String = ""): Spannable =
        try {
            val spannable: Spannable = SpannableString(fullString)
            val startIndexOfTarget = fullString.indexOf(textToColorify)
            val endIndexOfTarget = startIndexOfTarget + textToColorify.length

            spannable.setSpan(ForegroundColorSpan(color), startIndexOfTarget, endIndexOfTarget, 0)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), startIndexOfTarget, endIndexOfTarget, 0)
            if (typefaceName.isNotEmpty()) spannable.setSpan(
                TypefaceSpan(typefaceName), startIndexOfTarget, endIndexOfTarget, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            onClick?.let { spannable.addClickSpan(it, startIndexOfTarget, endIndexOfTarget) }

            spannable
        } catch (e: Exception) {
            SpannableString(fullString)
        }

    /**
     * AbsoluteSizeSpan gets true as its second argument, so textSize is read in dp rather than
     * pixels.
     */
    fun sizeSpanIn(spannable: Spannable, textToChangeFont: String, textSize: Int): Spannable =
        try {
            val startIndexOfTarget = spannable.indexOf(textToChangeFont)
            val endIndexOfTarget = startIndexOfTarget + textToChangeFont.length
            spannable.setSpan(AbsoluteSizeSpan(textSize, true), startIndexOfTarget, endIndexOfTarget, 0)

            spannable
        } catch (e: Exception) {
            spannable
        }

    /**
     * Same size span as sizeSpanIn, but on a new copy of fullString; a missing target returns the
     * unsized text.
     */
    fun sizeSubstring(fullString: String, textToChangeFont: String, textSize: Int): Spannable {
        return try {
            val spannable: Spannable = SpannableString(fullString)
            val startIndexOfTarget = fullString.indexOf(textToChangeFont)
            val endIndexOfTarget = startIndexOfTarget + textToChangeFont.length
            spannable.setSpan(AbsoluteSizeSpan(textSize, true), startIndexOfTarget, endIndexOfTarget, 0)

            spannable
        } catch (e: Exception) {
            SpannableString(fullString)
        }
    }

    /**
     * A null typeface or a missing target leaves the text unstyled; the span is exclusive at the
     * start and inclusive at the end.
     */
    fun typefaceSubstring(fullString: String, texToChangeTypeface: String, typeface: Typeface?): Spannable {
        val spannable: Spannable = SpannableString(fullString)

        val startIndexOfTarget = fullString.indexOf(texToChangeTypeface)
        val endIndexOfTarget = startIndexOfTarget + texToChangeTypeface.length
        if (startIndexOfTarget >= 0) typeface?.let {
            spannable.setSpan(
                CustomTypefaceSpan("", typeface), startIndexOfTarget, endIndexOfTarget,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }

    /**
     * Like boldSpanIn, this searches fullString but sets the span on spannable, so the two texts
     * must match.
     */
    fun typefaceSpanIn(spannable: Spannable, fullString: String, texToChangeTypeface: String, typeface: Typeface?): Spannable {
        val startIndexOfTarget = fullString.indexOf(texToChangeTypeface)
        val endIndexOfTarget = startIndexOfTarget + texToChangeTypeface.length
        if (startIndexOfTarget >= 0) typeface?.let {
            spannable.setSpan(
                CustomTypefaceSpan("", typeface), startIndexOfTarget, endIndexOfTarget,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return spannable
    }

    /**
     * super.updateDrawState applies the link styling first, and the underline flag then decides
     * whether the underline stays.
     */
    private class ClickSpan(private val onClick: () -> Unit, private val underline: Boolean) : ClickableSpan() {
        override fun onClick(textView: View) = onClick.invoke()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underline
        }
    }

    /**
     * Makes the first textToLink inside fullString clickable, underlined when asked, without
     * bolding it. A text that does not contain it comes back unchanged.
     */
    fun linkSubstring(fullString: String, textToLink: String, onClick: () -> Unit, underline: Boolean = false): Spannable {
        val spannable: Spannable = SpannableString(fullString)
        val start = fullString.indexOf(textToLink)
        if (start >= 0) {
            spannable.addClickSpan(onClick, start, start + textToLink.length, underline)
        }
        return spannable
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the clickable range; the
     * receiver is returned for chaining.
     */
    private fun Spannable.addClickSpan(onClick: () -> Unit, start: Int, end: Int, underline: Boolean = false): Spannable {
        setSpan(ClickSpan(onClick, underline), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
