/*
 * Pairs a message with its member row; either side may be absent.
 */
package com.calnonia.data.chat_room_messages.room.model

data class ChatRoomMessageDataBaseView(
    val message: ChatRoomMessageEntity?,

    val member: ChatRoomMemberEntity?
)
