/*
 * Response listing banned chat room members as ChatRoomMemberApiModel entries.
 */
package com.calnonia.data.chat_rooms.api.model.response

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMemberApiModel

data class BannedMembersChatRoomResponse(
    val members: List<ChatRoomMemberApiModel>,
)
