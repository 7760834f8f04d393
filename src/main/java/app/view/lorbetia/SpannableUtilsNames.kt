package app.view.lorbetia

import android.text.Spannable
import app.audio3.SpannableUtils

/**
 * SpannableUtils.styleText under the tip card's parameter names: partToStyle gets highlightColor.
 * With addSpace a space is appended after the text.
 */
internal fun SpannableUtils.styleText(
    fullText: String,
    partToStyle: String,
    highlightColor: Int,
    addSpace: Boolean = false,
): Spannable = styleText(if (addSpace) "$fullText " else fullText, partToStyle, highlightColor)
