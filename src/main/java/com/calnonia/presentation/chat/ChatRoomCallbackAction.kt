/*
 * Wraps a plain callback and runs it each time this action is invoked.
 */
package com.calnonia.presentation.chat

internal class ChatRoomCallbackAction(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
