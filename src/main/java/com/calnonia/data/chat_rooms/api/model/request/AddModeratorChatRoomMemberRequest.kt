/*
 * Request body naming a moderator by username or email under "username_or_email".
 */
package com.calnonia.data.chat_rooms.api.model.request

import com.google.gson.annotations.SerializedName

data class AddModeratorChatRoomMemberRequest(
    @SerializedName("username_or_email")
    val moderator: String,
)
