/*
 * A text span that draws and measures text with a given Typeface, and these overrides do not apply
 * the family passed to the base span. Drawing and measuring share one helper so layout and
 * rendering agree, and styles the paint's old typeface had but the new one lacks are simulated on
 * the paint.
 */
package com.calnonia.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

    companion object {
        private fun applyTypeface(paint: Paint, typeface: Typeface) {
            // A paint with no typeface counts as style 0, so nothing gets faked. Example: old
            // BOLD_ITALIC (3) and new ITALIC (2) give fake = 3 and ~2 = 1, so only bold is faked.
            val oldStyle = paint.typeface?.style ?: 0
            val toSet = typeface.style

            // Styles of the old typeface that the new one lacks are faked on the paint
            val fake: Int = oldStyle and toSet.inv()

            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
