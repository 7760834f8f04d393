package app.fonts

import android.content.Context
import android.graphics.Typeface
import u1.h_2

/**
 * The result is nullable, so callers must handle a missing typeface.
 */
internal fun Context.loadTypeface(resId: Int): Typeface? = h_2.g(this, resId)
