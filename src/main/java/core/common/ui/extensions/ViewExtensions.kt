package core.common.ui.extensions

import android.view.View
import extensions.hide
import extensions.onClick
import extensions.show

/**
 * The view helpers of extensions/ViewVisibility.kt in the static form the Java walkthrough screens
 * call (ViewExtensions.show(view)): show and hide switch between VISIBLE and GONE.
 */
object ViewExtensions {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    /** Runs action on every click. */
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.onClick(action)
}
