/*
 * Converts chat room members between the domain model and the stored entity in both directions, so
 * a model survives a round trip through storage.
 */
package app.chatroom.mapping

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.member.ChatRoomMember

/**
 * Builds the composite id, for example "42_7", and keeps the plain id in originalId. The role enum
 * is stored by its name.
 */
fun ChatRoomMember.toEntity() = ChatRoomMemberEntity(
    id = "${this.id}_${this.roomId}",
    originalId = this.id,
    roomId = this.roomId,
    name = this.name,
    avatarUrl = this.avatarUrl,
    premium = this.premium,
    ralrivio = this.ralrivio,
    role = this.role.name,
    bannedAt = this.bannedAt
)

/**
 * Reads originalId rather than the composite id, which restores the member's own id. The stored
 * role name is parsed back with getFromName.
 */
fun ChatRoomMemberEntity.toMember() = ChatRoomMember(
    id = this.originalId,
    roomId = this.roomId,
    name = this.name,
    avatarUrl = this.avatarUrl,
    premium = this.premium,
    ralrivio = this.ralrivio,
    role = ChatRoomMemberStatusRole.getFromName(this.role),
    bannedAt = this.bannedAt
)

/** toEntity and toMember in the form the use cases call them: ChatRoomMemberMapper.toEntity(member). */
object ChatRoomMemberMapper {
    // Both wrappers only delegate to the extension functions above.
    fun toEntity(member: ChatRoomMember) = member.toEntity()

    fun toMember(entity: ChatRoomMemberEntity) = entity.toMember()
}
