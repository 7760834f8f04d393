/*
 * Completion action for chat-room reloads that does nothing when invoked.
 */
package com.calnonia.presentation.chat

internal object ChatRoomNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
