/*
 * Turns a SnackbarAction into message text and a style, then passes both to SnackbarDelegate.
 */
package snackbar

import android.content.Context
import com.calnonia.data.base.api.exception.BaseException

class SnackbarPresenter(
    private val context: Context,
    private val snackbarService: SnackbarDelegate,
) {

    fun show(
        snackBarAction: SnackbarAction,
        onDismissSnackBar: () -> Unit
    ) {
        val exception = snackBarAction.exception

        // The message source is chosen in order. A BaseException gives its own message. Otherwise
        // a defined kind formats its resource with text as the argument. Otherwise the raw text is
        // used, with null shown as empty. For example, a plain Exception with no text shows an
        // empty message.
        snackbarService.showSnackbar(
            message = when {
                exception is BaseException -> exception.getCurrentMessage(context)
                snackBarAction.kind != SnackbarKind.UNDEFINED ->
                    context.getString(snackBarAction.kind.messageRes, snackBarAction.text)
                else -> snackBarAction.text ?: ""
            },
            state = when {
                // Error style is used when the flag is set or the exception is a BaseException,
                // even if isError is false.
                snackBarAction.isError || exception is BaseException -> SnackbarStyle.ERROR
                else -> SnackbarStyle.DEFAULT
            },
            onDismissSnackBar = onDismissSnackBar
        )
    }
}
