package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resource lookups against a context's theme, in the static form the screens call. */
object ColorResolver {
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** The same as [getColor]. */
    fun resolve(colorRes: Int, context: Context): Int = getColor(colorRes, context)

    fun getDrawable(drawableRes: Int, context: Context): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)
}

/** The color of this color resource in the context's theme, as [ColorResolver.resolve]. */
fun Int.resolve(context: Context): Int = ColorResolver.resolve(this, context)
