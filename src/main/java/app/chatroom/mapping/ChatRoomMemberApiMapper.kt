/*
 * Turns a chat room member received from the API into either the stored entity or the domain
 * model. The two targets treat the role differently: the entity keeps the raw role string, and the
 * model gets it parsed.
 */
package app.chatroom.mapping

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMemberApiModel
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMemberEntity
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.member.ChatRoomMember

/**
 * The entity id joins the member id and the room id with an underscore, so id 42 in room 7 becomes
 * "42_7". Records for the same member id in different rooms therefore get different id values, and
 * originalId keeps the bare id. The role string is copied without parsing.
 */
fun ChatRoomMemberApiModel.toEntity() = ChatRoomMemberEntity(
    id = "${this.id}_${this.roomId}",
    originalId = this.id,
    roomId = this.roomId,
    name = this.name,
    avatarUrl = this.avatarUrl,
    premium = this.premium,
    ralrivio = this.ralrivio,
    role = this.role,
    bannedAt = this.bannedAt
)

/**
 * The id stays unprefixed here, and the role string goes through
 * ChatRoomMemberStatusRole.getFromName.
 */
fun ChatRoomMemberApiModel.toMember() = ChatRoomMember(
    id = this.id,
    roomId = this.roomId,
    name = this.name,
    avatarUrl = this.avatarUrl,
    premium = this.premium,
    ralrivio = this.ralrivio,
    role = ChatRoomMemberStatusRole.getFromName(this.role),
    bannedAt = this.bannedAt
)

/** Scope the remote data source maps members in: ChatRoomMemberApiMapper.run { it.toMember() }. */
object ChatRoomMemberApiMapper
