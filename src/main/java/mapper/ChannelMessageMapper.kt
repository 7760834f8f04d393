package mapper

import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.message.room.model.MessageExtraEntity
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.data.spaces.api.model.ChannelMessageExtraApiModel
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.message.ChannelMessageExtra
import com.calnonia.model.message.ChatViewType

object ChannelMessageMapper {
    /**
     * ralrivioName and isPremium come from the caller. A null referencedMessageId is stored as an
     * empty string, dates as epoch milliseconds, and a missing editedAt stays null.
     */
    fun ChannelMessageApiModel.toMessageEntity(ralrivioName: String, isPremium: Boolean): MessageEntity {
        return MessageEntity(
            id = id,
            data = data,
            type = type,
            timestamp = createdAt.time,
            referencedMessageId = referencedMessageId ?: "",
            editedAt = editedAt?.time,
            ralrivioId = channelId,
            ralrivioName = ralrivioName,
            read = isPremium,
            extra = extra?.toMessageExtraEntity()
        )
    }

    /**
     * The API field videoSource is stored under the entity field named video.
     */
    fun ChannelMessageExtraApiModel.toMessageExtraEntity(): MessageExtraEntity {
        return MessageExtraEntity(
            height = this.height,
            width = this.width,
            title = this.title,
            liveRecommendation = this.liveRecommendation,
            videoSource = this.videoSource
        )
    }

    /**
     * The type name is turned into a ChatViewType here. Unlike the entity path, a null
     * referencedMessageId stays null.
     */
    fun ChannelMessageApiModel.toChannelMessage(): ChannelMessage {
        return ChannelMessage(
            id = id,
            channelId = channelId,
            data = data,
            type = ChatViewType.getTypeFromName(type),
            referencedMessageId = referencedMessageId,
            createdAt = createdAt,
            editedAt = editedAt,
            extra = extra?.toChannelMessageExtra()
        )
    }

    /** toMessageEntity in the form the sync and publish use cases call it. */
    @JvmName("mapToMessageEntity")
    fun toMessageEntity(model: ChannelMessageApiModel, ralrivioName: String, isPremium: Boolean): MessageEntity =
        model.toMessageEntity(ralrivioName, isPremium)

    /** toChannelMessage in the form the realtime handlers and use cases call it. */
    @JvmName("mapToChannelMessage")
    fun toChannelMessage(model: ChannelMessageApiModel): ChannelMessage = model.toChannelMessage()

    fun ChannelMessageExtraApiModel.toChannelMessageExtra(): ChannelMessageExtra {
        return ChannelMessageExtra(
            height = this.height,
            width = this.width,
            title = this.title,
            videoSource = this.videoSource,
            liveRecommendation = this.liveRecommendation
        )
    }
}

/**
 * toMessageEntity in the named form the publish use cases call it: clientNonce is stored where
 * the mapper stores ralrivioName, and isDelivered as the read flag.
 */
fun toMessageEntity(message: ChannelMessageApiModel, clientNonce: String, isDelivered: Boolean): MessageEntity =
    ChannelMessageMapper.toMessageEntity(message, clientNonce, isDelivered)
