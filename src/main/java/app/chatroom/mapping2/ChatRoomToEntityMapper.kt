/*
 * Flattens a domain ChatRoom into a ChatRoomEntity for storage. Type and access mode are written
 * as enum names, and member status goes through its toEntity.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.room.model.ChatRoomEntity
import com.calnonia.model.chat_room.ChatRoom

/**
 * membersOnlineCount is not passed to the entity. A stored room gets its online count back only
 * from the membersOnline part of ChatRoomDataBaseView.
 */
fun ChatRoom.toEntity(): ChatRoomEntity = ChatRoomEntity(
    id = this.id,
    type = this.type.name,
    ownerId = this.ownerId,
    accessMode = this.accessMode.name,
    name = this.name,
    imageUrl = this.imageUrl,
    membersCount = this.membersCount,
    ralrivioOnline = this.ralrivioOnline,
    active = this.active,
    lastActivityAt = this.lastActivityAt,
    rules = this.rules,
    moderatorIds = this.moderatorIds,
    memberStatus = this.memberStatus?.toEntity(),
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
    activatedAt = this.activatedAt,
    deactivatedAt = this.deactivatedAt
)
