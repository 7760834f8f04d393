package app.audio2

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the typeface of a [FontStyle]; null when the font resource can't be loaded.
 */
object FontProvider {
    fun getTypeface(context: Context, style: FontStyle): Typeface? =
        ResourcesCompat.getFont(context, style.fontRes)?.let { Typeface.create(it, style.style) }
}
