/*
 * Passes the chat room stream to the presenter's room stream handler; calling the named method or
 * invoking the object does the same.
 */
package com.calnonia.presentation.chat_room

import com.calnonia.model.chat_room.ChatRoom
import kotlinx.coroutines.flow.Flow

// Hands the chat room stream to the presenter
internal class RoomFlowCallback(
    private val presenter: ChatRoomPresenter,
) : (Flow<ChatRoom>) -> Unit {
    override fun invoke(flowRoom: Flow<ChatRoom>) =
        presenter.manageRoomStreamEntry(flowRoom)

    fun handleRoomFlow(flowRoom: Flow<ChatRoom>) = invoke(flowRoom)
}
