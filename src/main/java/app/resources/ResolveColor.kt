package app.resources

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of a colour resource in the context's theme. */
fun resolveColor(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)
