/*
 * Maps channel messages to and from the embedded entity used for a space's last message. The type
 * enum is stored as its name string and looked up again on read, and the five extra fields are
 * flattened into nullable columns.
 */
package app.spaces.mapping

import com.calnonia.data.spaces.room.model.SpacesMessageEmbeddedEntity
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.message.ChannelMessageExtra
import com.calnonia.model.message.ChatViewType

// --------------------------------- Embed Mapping -----------------------------------------------
internal fun ChannelMessage.toEmbeddedEntity(): SpacesMessageEmbeddedEntity {
    return SpacesMessageEmbeddedEntity(
        id,
        channelId,
        data,
        type.name,
        referencedMessageId,
        createdAt,
        editedAt,
        extra?.height,
        extra?.width,
        extra?.title,
        extra?.videoSource,
        extra?.liveRecommendation
    )
}

internal fun SpacesMessageEmbeddedEntity.toModel(): ChannelMessage {
    // A ChannelMessageExtra is always built on read, even when every column is null, so a message
    // saved without extra comes back with an extra whose fields are all null.
    return ChannelMessage(
        id,
        channelId,
        data,
        ChatViewType.getTypeFromName(type),
        referencedMessageId,
        createdAt,
        editedAt,
        extra = ChannelMessageExtra(
            height,
            width,
            title,
            videoSource,
            liveRecommendation
        )
    )
}
