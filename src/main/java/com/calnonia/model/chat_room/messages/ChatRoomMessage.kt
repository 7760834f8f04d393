/*
 * Holds one chat message, its optional reply target and media extras.
 */
package com.calnonia.model.chat_room.messages

import java.util.Date

data class ChatRoomMessage(
    val id: String,
    val roomId: String,
    val memberId: String,
    val data: String,
    val type: ChatRoomMessageType,
    val referencedMessageId: String?,
    val createdAt: Date,
    val moderatedAt: Date?,
    val extra: ChatRoomMessageExtra?,
) {
    /**
     * Needs both a moderation time and empty data; either alone gives false.
     */
    fun moderated() = moderatedAt != null && data.isEmpty()
}
