/*
 * Maps the API's member status into the domain ChatRoomMemberStatus.
 */
package app.chatroom.mapping2

import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberStatusApiModel
import com.calnonia.model.chat_room.ChatRoomMemberStatus
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole

/**
 * The role string is resolved through getFromName. Read and write permissions are mapped only when
 * present and otherwise stay null.
 */
fun ChatRoomMemberStatusApiModel.toMemberStatus(): ChatRoomMemberStatus = ChatRoomMemberStatus(
    role = ChatRoomMemberStatusRole.getFromName(role),
    rulesAccepted = rulesAccepted,
    lastVisitedAt = lastVisitedAt,
    read = read?.toReadWrite(),
    write = write?.toReadWrite()
)
