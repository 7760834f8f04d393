/*
 * Converts a chat room received from the API into the domain ChatRoom. The type and access-mode
 * strings become enums, and the nested member status is mapped through toMemberStatus.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.api.model.ChatRoomApiModel
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomType

/**
 * membersOnlineCount is set to 0 here rather than read from the API model. A null memberStatus
 * stays null.
 */
fun ChatRoomApiModel.toChatRoom(): ChatRoom = ChatRoom(
    id = this.id,
    type = ChatRoomType.getFromName(this.type),
    ownerId = this.ownerId,
    accessMode = ChatRoomAccessMode.getFromName(this.accessMode),
    name = this.name,
    imageUrl = this.imageUrl,
    membersCount = this.membersCount,
    membersOnlineCount = 0,
    ralrivioOnline = this.ralrivioOnline,
    active = this.active,
    lastActivityAt = this.lastActivityAt,
    rules = this.rules,
    moderatorIds = this.moderatorIds,
    memberStatus = this.memberStatus?.toMemberStatus(),
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
    activatedAt = this.activatedAt,
    deactivatedAt = this.deactivatedAt
)
