package app.extensions

import android.view.View

/** Runs ifTrue when the receiver is true, ifFalse otherwise. */
inline fun Boolean.whenElse(ifTrue: () -> Unit, ifFalse: () -> Unit) = if (this) ifTrue() else ifFalse()

/** Runs block with the view and the colour; a null colour (no context to resolve it) does nothing. */
inline fun <V : View> V.tintColor(color: Int?, block: (V, Int) -> Unit) {
    if (color != null) block(this, color)
}
