/*
 * Turns a throwable into an error SnackbarAction carrying its message; a Throwable that is not an
 * Exception gets a null exception.
 */
package app.extensions

import snackbar.SnackbarAction

fun Exception.toAppError() = SnackbarAction(text = message, isError = true, exception = this)
fun Throwable.toAppError() = SnackbarAction(text = message, isError = true, exception = this as? Exception)
