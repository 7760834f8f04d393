/*
 * Passes the message stream from the data layer to the presenter's stream handler; the named
 * method is only an alias of the call operator.
 */
package com.calnonia.presentation.chat_room

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import kotlinx.coroutines.flow.Flow

// Hands the stream of database messages to the presenter
internal class MessagesFlowCallback(
    private val presenter: ChatRoomPresenter,
) : (Flow<List<ChatRoomMessageDataBaseView>>) -> Unit {
    override fun invoke(flowOfMessages: Flow<List<ChatRoomMessageDataBaseView>>) =
        presenter.manageMessagesStreamEntry(flowOfMessages)

    fun handleMessagesFlow(flowOfMessages: Flow<List<ChatRoomMessageDataBaseView>>) =
        invoke(flowOfMessages)
}
