/*
 * Writes the exception's toString text to Logger.logError; nothing reaches the view.
 */
package com.calnonia.presentation.chat

import app.audio2.Logger

internal object ErrorLogger : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        Logger.logError("", error.toString())
    }
}
