/*
 * Maps an API read or write permission into the domain ChatRoomMemberStatusReadWrite.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberStatusReadWriteApiModel
import com.calnonia.model.chat_room.ChatRoomMemberStatusBlockedReason
import com.calnonia.model.chat_room.ChatRoomMemberStatusReadWrite
import com.calnonia.model.chat_room.ChatRoomMemberStatusReadWriteStatus

/**
 * Both the value and blockedReason strings go through their enums' getFromName. blockedUntil is
 * assigned as received.
 */
fun ChatRoomMemberStatusReadWriteApiModel.toReadWrite(): ChatRoomMemberStatusReadWrite = ChatRoomMemberStatusReadWrite(
    value = ChatRoomMemberStatusReadWriteStatus.getFromName(value),
    blockedReason = ChatRoomMemberStatusBlockedReason.getFromName(blockedReason),
    blockedUntil = blockedUntil
)
