package extensions

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/*
 * Short visibility and click helpers the screens import from here. hide and gone give up the
 * layout space (GONE); invisible keeps it.
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** VISIBLE when [condition] holds, GONE otherwise. */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** VISIBLE when [visible] is true, GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Runs [action] on every click; the clicked view is not passed on. */
fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** The same as [onClick]. */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Resolves this color resource id against [context]'s theme. */
fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

/** The helpers above in the static form some screens call. */
object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun onClick(view: View, action: () -> Unit) = view.onClick(action)

    fun setOnClick(view: View, action: () -> Unit) = view.setOnClick(action)
}

/** [View.onClick] with the view as first argument. */
@JvmName("onClickOf")
fun onClick(view: View, action: () -> Unit) = view.onClick(action)
