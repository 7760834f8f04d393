/*
 * Carries one API reply listing chat messages, with the chat members returned alongside them in
 * the same body.
 */
package com.calnonia.data.chat_room_messages.api.model.response

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMemberApiModel
import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel

class ChatRoomMessageListResponse(
    val messages: List<ChatRoomMessageApiModel>,

    val members: List<ChatRoomMemberApiModel>,
)
