/*
 * Describes one space section as read from JSON, with each property bound by its SerializedName
 * annotation to a snake_case key.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName

import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberStatusApiModel

/**
 * Only id and sectionType are non-nullable, so the title, icon, last message, unread count and
 * every chat room field may be missing; memberStatus reuses the chat rooms member status model.
 */
data class SpaceSectionApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("type")
    val sectionType: String,
    @SerializedName("last_message")
    val lastMessage: ChannelMessageApiModel?,
    @SerializedName("unread_messages_count")
    val unreadMessagesCount: Int?,
    @SerializedName("last_read_message_id")
    val lastReadMessageId: String?,
    @SerializedName("has_in_promotion_plans")
    val hasInPromotionPlans: Boolean?,
    @SerializedName("chat_room_is_active")
    val chatRoomIsActive: Boolean?,
    @SerializedName("chat_room_access_mode")
    val chatRoomAccessMode: String?,
    @SerializedName("chat_room_member_status")
    val memberStatus: ChatRoomMemberStatusApiModel?,
    @SerializedName("chat_room_rules")
    val chatRoomRules: String?,
)
