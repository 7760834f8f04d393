package app.tip.status

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The receiver is a colour resource id, resolved against the given context.
 */
fun Int.getResourceColor(context: Context): Int =
    ContextCompat.getColor(context, this)

fun Int.getResourceDrawable(context: Context): Drawable? =
    ContextCompat.getDrawable(context, this)

/**
 * The same lookups with the resource id passed first, the form most callers use.
 */
@JvmName("getResourceColorOf")
fun getResourceColor(id: Int, context: Context): Int = id.getResourceColor(context)

@JvmName("getResourceDrawableOf")
fun getResourceDrawable(id: Int, context: Context): Drawable? = id.getResourceDrawable(context)
