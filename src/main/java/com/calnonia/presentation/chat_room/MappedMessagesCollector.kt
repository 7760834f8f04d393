/*
 * Turns each list emitted by the database message stream into chat room list messages and passes
 * it downstream, asking the presenter for its user on every entry to mark the messages that user
 * wrote.
 */
package com.calnonia.presentation.chat_room

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import kotlinx.coroutines.flow.FlowCollector
import app.chatroom.mapping.toMember as toChatRoomMember
import app.chatroom.mapping.toMessage as toChatRoomMessage

// Maps each emitted list of database views; views without a message or a member are skipped
internal class MappedMessagesCollector(
    private val downstream: FlowCollector<List<ChatRoomListMessage>>,
    private val presenter: ChatRoomPresenter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val dbMessages = value as List<ChatRoomMessageDataBaseView>
        // Views missing either part are dropped, so three views with one lacking a member yield
        // two messages.
        val mapped = dbMessages.mapNotNull { msg ->
            if (msg.message != null && msg.member != null) {
                ChatRoomListMessage(
                    message = msg.message.toChatRoomMessage(),
                    member = msg.member.toChatRoomMember(),
                    currentWriter = presenter.getUserOf()?.id == msg.member.originalId,
                )
            } else {
                null
            }
        }
        // An empty result is still emitted downstream.
        downstream.emit(mapped)
    }
}
