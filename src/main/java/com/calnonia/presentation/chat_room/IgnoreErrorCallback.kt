/*
 * Error handler that drops every exception without any side effect.
 */
package com.calnonia.presentation.chat_room

// Ignores the error
internal object IgnoreErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) = Unit
}
