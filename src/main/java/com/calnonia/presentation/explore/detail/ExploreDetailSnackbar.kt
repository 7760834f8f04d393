package com.calnonia.presentation.explore.detail

import android.view.View
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView

/** showText for a message with priority: it first dismisses the snackbar on screen. */
fun SnackbarView.showText(view: View?, text: String?, type: SnackbarType, priority: Boolean) {
    if (priority) dismiss()
    showText(view, text, type)
}
