package snackbar

/**
 * The snackbar service under the name the screens inject it as.
 */
typealias SnackbarCenter = app.snackbar.SnackbarView
