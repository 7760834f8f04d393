package app.chatroom.viewholder

import com.calnonia.model.chat_room.member.ChatRoomMember

// The member's role and ban flags in the call form the message rows use.
internal fun ChatRoomMember.isOwner() = isOwner

internal fun ChatRoomMember.isAdmin() = isAdmin

internal fun ChatRoomMember.isModerator() = isModerator

internal fun ChatRoomMember.isBanned() = isBanned
