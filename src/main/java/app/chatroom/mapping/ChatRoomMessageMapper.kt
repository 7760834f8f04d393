/*
 * Converts chat room messages between the domain model and the stored entity in both directions,
 * including the nested extra.
 */
package app.chatroom.mapping

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageEntity
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.chat_room.messages.ChatRoomMessageType

/**
 * Unlike members, the message id is stored unchanged. The type enum is saved by its name, and
 * extra is mapped only when not null.
 */
fun ChatRoomMessage.toEntity() = ChatRoomMessageEntity(
    id = this.id,
    roomId = this.roomId,
    memberId = this.memberId,
    data = this.data,
    type = this.type.name,
    referencedMessageId = this.referencedMessageId,
    createdAt = this.createdAt,
    moderatedAt = this.moderatedAt,
    extra = this.extra?.toEmbedded()
)

/**
 * Parses the stored type name back with getTypeFromName.
 */
fun ChatRoomMessageEntity.toMessage() = ChatRoomMessage(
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

/** toEntity and toMessage in the form the use cases call them: ChatRoomMessageMapper.toEntity(message). */
object ChatRoomMessageMapper {
    // Thin wrappers that forward to the extension functions.
    fun toEntity(message: ChatRoomMessage) = message.toEntity()

    fun toMessage(entity: ChatRoomMessageEntity) = entity.toMessage()
}
