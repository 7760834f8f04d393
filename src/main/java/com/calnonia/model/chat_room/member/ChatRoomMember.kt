/*
 * Holds a chat room member's profile and role; the getters derive role and ban flags from the
 * stored fields on each read.
 */
package com.calnonia.model.chat_room.member

import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import java.util.Date

data class ChatRoomMember(
    val id: String,
    val roomId: String,
    val name: String,
    val avatarUrl: String,
    val premium: Boolean,
    val ralrivio: Boolean,
    val role: ChatRoomMemberStatusRole,
    val bannedAt: Date?,
) {
    val isOwner get() = role == ChatRoomMemberStatusRole.OWNER
    val isAdmin get() = role == ChatRoomMemberStatusRole.ADMIN
    val isModerator get() = role == ChatRoomMemberStatusRole.MODERATOR
    val isMember get() = role == ChatRoomMemberStatusRole.MEMBER

    val isBanned get() = bannedAt != null

    /**
     * Owners, moderators and admins qualify; a ban is not checked here.
     */
    fun canModerate() = (isOwner || isModerator || isAdmin)
}
