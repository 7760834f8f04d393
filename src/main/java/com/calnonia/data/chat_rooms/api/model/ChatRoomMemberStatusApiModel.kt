/*
 * Describes a member within a room: a role string, whether rules were accepted, a nullable last
 * visit time, and nullable read and write entries.
 */
package com.calnonia.data.chat_rooms.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatRoomMemberStatusApiModel(

    @SerializedName("role")
    val role: String,

    @SerializedName("rules_accepted")
    val rulesAccepted: Boolean,

    @SerializedName("last_visited_at")
    val lastVisitedAt: Date?,

    @SerializedName("read")
    val read: ChatRoomMemberStatusReadWriteApiModel?,

    @SerializedName("write")
    val write: ChatRoomMemberStatusReadWriteApiModel?
)
