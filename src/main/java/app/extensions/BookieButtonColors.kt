/*
 * Turns a bookie button's hex text colour into a colour int, and falls back to the
 * toffBookieGreenColor resource when the button or string is null, empty or not parseable. The
 * highlighted variant uses the parsed colour only when highlighted is true and the button type is
 * HIGHLIGHTED. The object exposes the plain variant in call form.
 */
package app.extensions

import android.content.Context
import android.graphics.Color
import app.tip.status.getResourceColor
import com.calnonia.R
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipBookieButtonType

fun TipBookieButton?.buttonTextColor(context: Context): Int {
    val textColor = this?.buttonTextColor
    if (textColor.isNullOrEmpty()) return getResourceColor(R.color.toffBookieGreenColor, context)
    return try {
        // Color.parseColor throws on strings it cannot read, so the catch returns the green
        // fallback.
        Color.parseColor(textColor)
    } catch (e: Exception) {
        getResourceColor(R.color.toffBookieGreenColor, context)
    }
}

fun TipBookieButton?.highlightedButtonTextColor(context: Context, highlighted: Boolean): Int {
    val default = getResourceColor(R.color.toffBookieGreenColor, context)
    val textColor = this?.buttonTextColor
    // A valid colour still gives the default when highlighted is false.
    if (textColor.isNullOrEmpty() || !highlighted) return default
    return try {
        if (this?.type == TipBookieButtonType.HIGHLIGHTED) {
            Color.parseColor(textColor)
        } else {
            default
        }
    } catch (e: Exception) {
        default
    }
}

/** The colours in the call form the tip detail uses: BookieButtonColors.buttonTextColor(button, context). */
object BookieButtonColors {
    fun buttonTextColor(button: TipBookieButton?, context: Context): Int = button.buttonTextColor(context)
}
