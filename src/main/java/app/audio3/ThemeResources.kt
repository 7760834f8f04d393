/*
 * Resolves theme attributes to colours and converts dp values to pixels.
 */
package app.audio3

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

object ThemeResources {

    fun resolveColor(context: Context, resId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(resId, typedValue, true)

        // The resolved value's data is used as a style id, and the attribute is read again from
        // that style; white is the fallback.
        val typedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(resId))
        val color = typedArray.getColor(0, Color.WHITE)

        typedArray.recycle()
        return color
    }

    /** resolveColor under the names the sheets call it by: the colour a theme attribute holds. */
    fun color(context: Context, attr: Int): Int = resolveColor(context, attr)

    /**
     * Despite its name, this also returns a colour.
     */
    fun resolveAttr(context: Context, attr: Int): Int = resolveColor(context, attr)

    /**
     * A null dp throws NullPointerException at the !!.
     */
    fun dpToPx(resources: Resources, dp: Float?): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp!!,
            resources.displayMetrics
        )
    }
}
