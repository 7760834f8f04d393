/*
 * Looks up drawables and strings by resource name in the app's own package, returning null or an
 * empty string instead of failing.
 */
package app.audio3

import android.content.Context
import android.graphics.drawable.Drawable
import app.tip.status.getResourceDrawable

/**
 * getIdentifier returns 0 when no resource of that name exists.
 */
fun getDrawableId(context: Context, id: String) = context.resources.getIdentifier(id, "drawable", context.packageName)

fun getDrawable(context: Context, id: String): Drawable? =
    try {
        getResourceDrawable(getDrawableId(context, id), context)
    } catch (e: Exception) {
        null
    }

/**
 * For an unknown name the id is 0, getString throws Resources.NotFoundException, and the catch
 * returns "".
 */
fun getString(context: Context, id: String): String =
    try {
        context.getString(context.resources.getIdentifier(id, "string", context.packageName))
    } catch (e: Exception) {
        ""
    }

/** getDrawableId with the context as receiver. */
@JvmName("getDrawableIdOf")
fun Context.getDrawableId(id: String): Int = getDrawableId(this, id)
