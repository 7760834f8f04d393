/*
 * Response listing a chat room's moderators as ChatRoomMemberApiModel entries.
 */
package com.calnonia.data.chat_rooms.api.model.response

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMemberApiModel

data class ModeratorMembersChatRoomResponse(
    val members: List<ChatRoomMemberApiModel>,
)
