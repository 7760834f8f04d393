/*
 * Converts a channel message into the embedded entity stored as a section's last message, copying
 * its fields in order and flattening the optional extra into nullable columns.
 */
package app.spaces.mapping

import com.calnonia.data.spaces.room.model.SpacesMessageEmbeddedEntity
import com.calnonia.model.message.ChannelMessage

internal fun ChannelMessage.toSectionMessageEntity(): SpacesMessageEmbeddedEntity {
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
        extra?.liveRecommendation,
    )
}
