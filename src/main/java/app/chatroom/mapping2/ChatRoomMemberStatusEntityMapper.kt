/*
 * Converts member status between the domain model and its embedded database form, in both
 * directions.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.room.model.ChatRoomMemberStatusEmbeddedEntity
import com.calnonia.model.chat_room.ChatRoomMemberStatus
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole

/**
 * The role enum is stored by its name, which toMemberStatus below hands back to getFromName. Null
 * read or write permissions are saved as null.
 */
fun ChatRoomMemberStatus.toEntity(): ChatRoomMemberStatusEmbeddedEntity = ChatRoomMemberStatusEmbeddedEntity(
    role = this.role.name,
    rulesAccepted = this.rulesAccepted,
    lastVisitedAt = this.lastVisitedAt,
    read = this.read?.toEntity(),
    write = this.write?.toEntity()
)

/**
 * Restores the role from the stored name. Nested read and write entities are rebuilt through
 * toReadWrite only when they are not null.
 */
fun ChatRoomMemberStatusEmbeddedEntity.toMemberStatus(): ChatRoomMemberStatus = ChatRoomMemberStatus(
    role = ChatRoomMemberStatusRole.getFromName(this.role),
    rulesAccepted = this.rulesAccepted,
    lastVisitedAt = this.lastVisitedAt,
    read = this.read?.toReadWrite(),
    write = this.write?.toReadWrite()
)
