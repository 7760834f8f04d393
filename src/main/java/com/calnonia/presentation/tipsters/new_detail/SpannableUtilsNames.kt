package com.calnonia.presentation.tipsters.new_detail

import android.graphics.Typeface
import android.text.Spannable
import app.audio3.SpannableUtils

/**
 * SpannableUtils.typefaceSpanIn under the profile screen's parameter names: the first occurrence
 * of textToStyle in displayText gets the typeface.
 */
internal fun SpannableUtils.typefaceSpanIn(
    spannable: Spannable,
    displayText: String,
    textToStyle: String,
    typeface: Typeface?,
): Spannable = typefaceSpanIn(spannable, displayText, textToStyle, typeface)
