package com.calnonia.presentation.chat_room

import com.calnonia.model.chat_room.ChatRoom

// Hands a loaded chat room to the presenter
internal class RoomLoadedCallback(
    private val presenter: ChatRoomPresenter,
) : (ChatRoom?) -> Unit {
    override fun invoke(room: ChatRoom?) {
        presenter.setRoom(room)
    }

    /**
     * Same as invoke; a null room is passed to setRoom unchanged.
     */
    fun handleRoom(room: ChatRoom?) = invoke(room)
}
