package app.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A null view, or null text, means nothing is shown. In show and showText, action runs when the
 * bar is dismissed, not from a button.
 */
interface SnackbarView {
    fun dismiss()

    fun show(view: View?, textResId: Int,
             type: SnackbarType = SnackbarType.INFO,
             duration: Int = Snackbar.LENGTH_SHORT, action: (() -> Unit)? = null,
             anchor: View? = null)

    fun showText(
            view: View?, text: String?,
            type: SnackbarType = SnackbarType.INFO,
            duration: Int = Snackbar.LENGTH_SHORT, action: (() -> Unit)? = null,
            anchor: View? = null, centered: Boolean = false)

    fun showWithAction(
            view: View?, text: String?, type: SnackbarType = SnackbarType.INFO,
            actionText: String?,
            duration: Int = Snackbar.LENGTH_SHORT, action: () -> Unit, onDismiss: (() -> Unit)? = null,
            anchor: View? = null)

    /**
     * Like showText, with an icon before the text when showIcon is true.
     */
    fun showText(view: View?, text: String?, type: SnackbarType, showIcon: Boolean)

    fun show(view: View?, text: String?, type: SnackbarType, showIcon: Boolean) =
            showText(view, text, type, showIcon)

    /** show with a string resource, under the argument names the chat room screen passes. */
    fun show(parentView: View?, messageId: Int, type: SnackbarType) =
            show(view = parentView, textResId = messageId, type = type)

    /** showText under the argument names the chat room screen passes. */
    fun show(parentView: View?, message: String?, type: SnackbarType) =
            showText(view = parentView, text = message, type = type)

    /** show under the name the screens that hold it as a message helper call it by. */
    fun showMessage(view: View?, textResId: Int, type: SnackbarType) =
            show(view = view, textResId = textResId, type = type)

    /** showText under the name the screens that hold it as a message helper call it by. */
    fun showMessage(view: View?, text: String?, type: SnackbarType) =
            showText(view = view, text = text, type = type)

    /** show with a string resource, under the name the chat screen calls. */
    fun showResource(view: View?, textResId: Int, type: SnackbarType) =
            show(view = view, textResId = textResId, type = type)
}
