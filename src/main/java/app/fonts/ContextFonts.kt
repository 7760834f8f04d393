/*
 * Loads a font resource through ResourcesCompat.getFont and passes on its nullable Typeface.
 */
package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

internal fun Context.loadTypeface(resId: Int): Typeface? = ResourcesCompat.getFont(this, resId)
