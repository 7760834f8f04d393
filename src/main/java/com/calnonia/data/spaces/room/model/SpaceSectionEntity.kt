/*
 * Carries one space section as immutable values, including an optional embedded last message and
 * the chat room's state.
 */
package com.calnonia.data.spaces.room.model

import com.calnonia.model.chat_room.ChatRoomMemberStatus

/**
 * lastReadMessageId and chatRoomAccessMode may be null but have no default, so callers must still
 * pass them.
 */
data class SpaceSectionEntity(
    val id: String,
    val title: String,
    val iconUrl: String,
    val sectionType: String,
    val lastMessage: SpacesMessageEmbeddedEntity? = null,
    val lastReadMessageId: String?,
    val unreadMessagesCount: Int,
    val hasInPromotionPlans: Boolean,
    val chatRoomIsActive: Boolean,
    val chatRoomAccessMode: String?,
    val chatRoomMemberStatus: ChatRoomMemberStatus? = null,
    val chatRoomRules: String? = null
)
