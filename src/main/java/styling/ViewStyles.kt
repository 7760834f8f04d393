package styling

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * Applies a style resource to a view that is already inflated: the style's background and, on a
 * text view, its text appearance (colour, size, caps). Attributes the style lacks stay as they are.
 */
fun View.applyStyle(@StyleRes styleRes: Int) {
    val attrs = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.background))
    attrs.getDrawable(0)?.let { background = it }
    attrs.recycle()
    if (this is TextView) TextViewCompat.setTextAppearance(this, styleRes)
}

/** applyStyle for a text view, as the tip card's buttons call it. */
fun TextView.setTextStyle(@StyleRes styleRes: Int) = applyStyle(styleRes)

/** applyStyle under the name the chat publisher's buttons call. */
fun View.applyTextAppearance(@StyleRes styleRes: Int) = applyStyle(styleRes)
