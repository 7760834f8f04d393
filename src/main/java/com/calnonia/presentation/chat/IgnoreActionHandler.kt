/*
 * Receives an action callback and discards it without ever running it.
 */
package com.calnonia.presentation.chat

internal object IgnoreActionHandler : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
    }
}
