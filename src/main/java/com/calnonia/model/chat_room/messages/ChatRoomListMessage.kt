/*
 * Pairs a message with its possibly unknown author and a writer flag.
 */
package com.calnonia.model.chat_room.messages

import com.calnonia.model.chat_room.member.ChatRoomMember

data class ChatRoomListMessage(
    val message: ChatRoomMessage,
    val member: ChatRoomMember?,
    val currentWriter: Boolean = false,
)
