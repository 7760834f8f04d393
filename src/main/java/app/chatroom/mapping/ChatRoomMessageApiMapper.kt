/*
 * Maps a chat room message from the API into the stored entity or the domain model. The optional
 * extra payload goes through the extra mappers in this package.
 */
package app.chatroom.mapping

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.chat_room.messages.ChatRoomMessageType

/**
 * The message id is copied as is, with no room suffix. The type string is kept raw, and a null
 * extra stays null because of the ?. call.
 */
fun ChatRoomMessageApiModel.toEntity() = ChatRoomMessageEntity(
    id = this.id,
    roomId = this.roomId,
    memberId = this.memberId,
    data = this.data,
    type = this.type,
    referencedMessageId = this.referencedMessageId,
    createdAt = this.createdAt,
    moderatedAt = this.moderatedAt,
    extra = this.extra?.toEmbedded()
)

/**
 * The type string is parsed by ChatRoomMessageType.getTypeFromName, and extra is converted to the
 * domain form only when present.
 */
fun ChatRoomMessageApiModel.toMessage() = ChatRoomMessage(
    id = this.id,
    roomId = this.roomId,
    memberId = this.memberId,
    data = this.data,
    type = ChatRoomMessageType.getTypeFromName(this.type),
    referencedMessageId = this.referencedMessageId,
    createdAt = this.createdAt,
    moderatedAt = this.moderatedAt,
    extra = this.extra?.toExtra()
)

/** toMessage in the form the remote data source calls it: ChatRoomMessageApiMapper.toMessage(model). */
object ChatRoomMessageApiMapper {
    // Delegates to the extension function.
    fun toMessage(model: ChatRoomMessageApiModel) = model.toMessage()
}
