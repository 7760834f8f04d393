/*
 * Converts a read or write permission between the domain model and its embedded entity. Enums are
 * saved as names and restored through getFromName.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.room.model.ChatRoomMemberStatusReadWriteEmbeddedEntity
import com.calnonia.model.chat_room.ChatRoomMemberStatusBlockedReason
import com.calnonia.model.chat_room.ChatRoomMemberStatusReadWrite
import com.calnonia.model.chat_room.ChatRoomMemberStatusReadWriteStatus

/**
 * value and blockedReason are read with .name and no null check, so both are non-null in the
 * domain type. blockedUntil passes through unchanged.
 */
fun ChatRoomMemberStatusReadWrite.toEntity(): ChatRoomMemberStatusReadWriteEmbeddedEntity =
    ChatRoomMemberStatusReadWriteEmbeddedEntity(
        value = this.value.name,
        blockedReason = this.blockedReason.name,
        blockedUntil = this.blockedUntil
    )

/**
 * Reverses toEntity above, so a saved name returns as the enum that produced it.
 */
fun ChatRoomMemberStatusReadWriteEmbeddedEntity.toReadWrite(): ChatRoomMemberStatusReadWrite =
    ChatRoomMemberStatusReadWrite(
        value = ChatRoomMemberStatusReadWriteStatus.getFromName(this.value),
        blockedReason = ChatRoomMemberStatusBlockedReason.getFromName(this.blockedReason),
        blockedUntil = this.blockedUntil
    )
