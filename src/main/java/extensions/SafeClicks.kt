package extensions

import android.view.View
import app.extensions.setDebouncedClickListener

/** A click listener that ignores repeated taps, as setDebouncedClickListener does. */
fun View.setSafeOnClickListener(block: () -> Unit) = setDebouncedClickListener(block)
