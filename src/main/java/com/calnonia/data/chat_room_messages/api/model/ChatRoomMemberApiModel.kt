package com.calnonia.data.chat_room_messages.api.model

import serialization.JsonName
import java.util.Date

/**
 * Role is kept as a raw String, so unknown role values pass through unchanged. Only bannedAt may
 * be null; all other keys are required.
 */
data class ChatRoomMemberApiModel(
    @JsonName("id")
    val id: String,
    @JsonName("room_id")
    val roomId: String,
    @JsonName("name")
    val name: String,
    @JsonName("avatar_url")
    val avatarUrl: String,
    @JsonName("is_premium")
    val premium: Boolean,
    @JsonName("is_ralrivio")
    val ralrivio: Boolean,
    @JsonName("role")
    val role: String,
    @JsonName("banned_at")
    val bannedAt: Date?,
)
