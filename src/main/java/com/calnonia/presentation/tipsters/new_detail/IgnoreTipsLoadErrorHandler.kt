package com.calnonia.presentation.tipsters.new_detail

/**
 * Tips-load errors are dropped here and never reach the view.
 */
internal object IgnoreTipsLoadErrorHandler : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        // The error is intentionally ignored.
    }
}
