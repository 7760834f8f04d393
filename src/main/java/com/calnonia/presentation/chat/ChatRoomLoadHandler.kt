/*
 * Stores a loaded chat room on the presenter, with no view update and no other side effect.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.chat_room.ChatRoom

internal class ChatRoomLoadHandler(private val presenter: ChatPresenter) : (ChatRoom) -> Unit {

    override fun invoke(chatRoom: ChatRoom) {
        presenter.chatRoom = chatRoom
    }
}
