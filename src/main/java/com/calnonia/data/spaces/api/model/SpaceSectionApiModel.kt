package com.calnonia.data.spaces.api.model

import R8.c_2

import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberStatusApiModel

/**
 * Only id and sectionType are non-null; every other field may be absent, so readers must handle
 * null. sectionType and chatRoomAccessMode stay raw strings, so new server values still fit.
 */
data class SpaceSectionApiModel(
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String?,
    @c_2("icon_url")
    val iconUrl: String?,
    @c_2("type")
    val sectionType: String,
    @c_2("last_message")
    val lastMessage: ChannelMessageApiModel?,
    @c_2("unread_messages_count")
    val unreadMessagesCount: Int?,
    @c_2("last_read_message_id")
    val lastReadMessageId: String?,
    @c_2("has_in_promotion_plans")
    val hasInPromotionPlans: Boolean?,
    @c_2("chat_room_is_active")
    val chatRoomIsActive: Boolean?,
    @c_2("chat_room_access_mode")
    val chatRoomAccessMode: String?,
    @c_2("chat_room_member_status")
    val memberStatus: ChatRoomMemberStatusApiModel?,
    @c_2("chat_room_rules")
    val chatRoomRules: String?,
)
