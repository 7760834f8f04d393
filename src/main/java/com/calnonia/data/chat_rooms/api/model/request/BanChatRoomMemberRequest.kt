package com.calnonia.data.chat_rooms.api.model.request

import R8.c_2

/**
 * type is a free-form string, and nothing here limits its values.
 */
data class BanChatRoomMemberRequest(
    @c_2("member_id")
    val memberId: String,
    @c_2("type")
    val type: String,
)
