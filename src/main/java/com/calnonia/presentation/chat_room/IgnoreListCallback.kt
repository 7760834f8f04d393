/*
 * List handler that discards every emitted message list without reading it.
 */
package com.calnonia.presentation.chat_room

import com.calnonia.model.chat_room.messages.ChatRoomListMessage

// Ignores the list
internal object IgnoreListCallback : (List<ChatRoomListMessage>) -> Unit {
    override fun invoke(messages: List<ChatRoomListMessage>) = Unit
}
