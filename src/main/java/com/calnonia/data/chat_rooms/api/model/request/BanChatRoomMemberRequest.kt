/*
 * Ban request body: a member id, plus a type that may be null.
 */
package com.calnonia.data.chat_rooms.api.model.request

import com.google.gson.annotations.SerializedName

data class BanChatRoomMemberRequest(
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("type")
    val type: String?,
)
