/*
 * Builds a domain ChatRoom from a database view that pairs the stored chatRoom record with an
 * optional membersOnline record. Every stored field comes from chatRoom, and type and access mode
 * are restored from their saved names.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.room.model.ChatRoomDataBaseView
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomType

/**
 * Only this view supplies an online count. When membersOnline is null, the elvis fallback gives 0,
 * so a room with no online record shows 0 and a record with a count of 5 shows 5.
 */
fun ChatRoomDataBaseView.toChatRoom(): ChatRoom = ChatRoom(
    id = this.chatRoom.id,
    type = ChatRoomType.getFromName(this.chatRoom.type),
    ownerId = this.chatRoom.ownerId,
    accessMode = ChatRoomAccessMode.getFromName(this.chatRoom.accessMode),
    name = this.chatRoom.name,
    imageUrl = this.chatRoom.imageUrl,
    membersCount = this.chatRoom.membersCount,
    membersOnlineCount = this.membersOnline?.membersOnlineCount ?: 0,
    ralrivioOnline = this.chatRoom.ralrivioOnline,
    active = this.chatRoom.active,
    lastActivityAt = this.chatRoom.lastActivityAt,
    rules = this.chatRoom.rules,
    moderatorIds = this.chatRoom.moderatorIds,
    memberStatus = this.chatRoom.memberStatus?.toMemberStatus(),
    createdAt = this.chatRoom.createdAt,
    updatedAt = this.chatRoom.updatedAt,
    activatedAt = this.chatRoom.activatedAt,
    deactivatedAt = this.chatRoom.deactivatedAt
)
