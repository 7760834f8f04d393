package core

import android.content.Context
import android.graphics.Typeface
import app.audio2.FontProvider
import app.audio2.logDebug

/** The app's font styles under the name the profile screen imports them by. */
typealias FontStyle = app.audio2.FontStyle

/**
 * The typeface of a font style; null without a context or when the font can't be loaded.
 */
object TypefaceProvider {
    fun get(context: Context?, style: FontStyle): Typeface? =
        context?.let { FontProvider.getTypeface(it, style) }
}

/** Debug log line of the profile screen. */
fun mainLog(tag: String, msg: String) = logDebug(tag, msg)
