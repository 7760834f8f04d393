/*
 * Completion action that does nothing when invoked, passed as the callback for chat-room reloads.
 */
package com.calnonia.presentation.chat

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
