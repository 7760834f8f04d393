package messaging

/** The snackbar service under the name the channel list injects it as (as pk.MessageHelper). */
typealias MessageHelper = app.snackbar.SnackbarView
