/*
 * Error callback that swallows every exception it is given and does nothing.
 */
package com.calnonia.presentation.chat

internal object IgnoreErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
