/*
 * Wraps the database message stream so that each collection subscribes upstream through a mapping
 * collector, which converts every list before it reaches the subscriber.
 */
package com.calnonia.presentation.chat_room

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the database message stream to chat room list messages
internal class MappedMessagesFlow(
    private val upstream: Flow<List<ChatRoomMessageDataBaseView>>,
    private val presenter: ChatRoomPresenter,
) : Flow<List<ChatRoomListMessage>> {
    /**
     * Each call creates a new mapping collector, so separate subscribers map independently.
     */
    override suspend fun collect(
        collector: FlowCollector<List<ChatRoomListMessage>>,
    ) = upstream.collect(MappedMessagesCollector(collector, presenter))
}
