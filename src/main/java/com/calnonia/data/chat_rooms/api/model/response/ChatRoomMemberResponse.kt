/*
 * Response wrapping a single chat room member under the JSON key "member".
 */
package com.calnonia.data.chat_rooms.api.model.response

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMemberApiModel

data class ChatRoomMemberResponse(
    val member: ChatRoomMemberApiModel,
)
