package com.calnonia.data.chat_rooms.api.model.request

import R8.c_2

/**
 * One string holds the moderator, labelled username_or_email, so either form fits.
 */
data class AddModeratorChatRoomMemberRequest(
    @c_2("username_or_email")
    val moderator: String,
)
