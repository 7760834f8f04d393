/*
 * Holds one chat room member as Gson parses it, with each field tied to an explicit JSON key. Only
 * bannedAt is nullable, and role is kept as a raw string.
 */
package com.calnonia.data.chat_room_messages.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatRoomMemberApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("is_premium")
    val premium: Boolean,
    @SerializedName("is_ralrivio")
    val ralrivio: Boolean,
    @SerializedName("role")
    val role: String,
    @SerializedName("banned_at")
    val bannedAt: Date?,
)
