/*
 * Converts a domain ChannelMessage into a MessageEntity, mapping its extra to a
 * MessageExtraEntity. The caller supplies the name and read values, which the message does not
 * carry.
 */
package mapper

import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.message.room.model.MessageExtraEntity
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.message.ChannelMessageExtra

object MessageEntityMapper {
    fun ChannelMessage.toMessageEntity(ralrivioName: String, isPremium: Boolean): MessageEntity {
        // A message with no createdAt is stored with timestamp 0, a null referencedMessageId
        // becomes "", and the type is stored by its enum name. editedAt stays null when absent.
        return MessageEntity(
            id = id,
            data = data,
            type = type.name,
            referencedMessageId = referencedMessageId ?: "",
            timestamp = createdAt?.time ?: 0L,
            editedAt = editedAt?.time,
            ralrivioId = channelId,
            ralrivioName = ralrivioName,
            read = isPremium,
            extra = extra?.toMessageExtraEntity()
        )
    }

    /** toMessageEntity in the form the new-message use case calls it: text is the name, read the flag. */
    @JvmName("mapToMessageEntity")
    fun toMessageEntity(message: ChannelMessage, text: String, read: Boolean): MessageEntity =
        message.toMessageEntity(text, read)

    /**
     * Copies the five extra fields one to one, by name.
     */
    fun ChannelMessageExtra.toMessageExtraEntity(): MessageExtraEntity {
        return MessageExtraEntity(
            height = this.height,
            width = this.width,
            title = this.title,
            liveRecommendation = this.liveRecommendation,
            videoSource = this.videoSource
        )
    }
}
