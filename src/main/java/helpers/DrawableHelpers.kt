package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.audio3.getDrawableId

/**
 * The drawable whose resource name is given (a country's flag, for example); null when no drawable
 * has that name.
 */
fun getCompatDrawable(context: Context, name: String): Drawable? =
    getDrawableId(context, name).takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
