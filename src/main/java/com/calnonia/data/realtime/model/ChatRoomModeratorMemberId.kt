/*
 * Gson payload holding a member id read from the JSON "member_id".
 */
package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class ChatRoomModeratorMemberId(
    @SerializedName("member_id")
    val memberId: String,
)
