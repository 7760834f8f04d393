package pk

import android.view.View

/**
 * The snackbar service under the name the Koin screens inject it as, and its message kinds.
 */
typealias MessageHelper = app.snackbar.SnackbarView

typealias MessageType = app.snackbar.SnackbarType

/** Shows the string resource as a snackbar of the given kind on the view. */
fun MessageHelper.showMessage(view: View?, textResId: Int, type: MessageType) = show(view, textResId, type)

/** Shows the string resource as a snackbar of the given kind on the view. */
fun MessageHelper.showMessageRes(view: View?, textResId: Int, type: MessageType) = show(view, textResId, type)
