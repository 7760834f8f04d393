@file:JvmName("MessageEntityKt")

package com.calnonia.data.message.room.model

import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.message.RalrivioMessageExtra

fun RalrivioMessage.mapToEntity(
    readOverride: Boolean? = null,
    readUpTo: Long = 0L
): MessageEntity {
    // An explicit override wins; otherwise a non-zero readUpTo decides, else the message's own flag
    fun getRead(
        readOverride: Boolean?,
        readUpTo: Long,
        message: RalrivioMessage
    ): Boolean {
        if (readOverride != null) {
            return readOverride
        }

        return when {
            // With readUpTo 1000, a message at 1500 maps to unread and one at 900 maps to read.
            readUpTo != 0L && message.timestamp > readUpTo -> false
            readUpTo != 0L && message.timestamp <= readUpTo -> true
            else -> message.read
        }
    }

    // The type is stored as the view type's name so getTypeFromName can restore it. A null
    // ralrivioName is stored as an empty string.
    return MessageEntity(id, data = data, dataTranslated = dataTranslated, timestamp = timestamp, type = viewType.name,
        ralrivioId = sectionId, ralrivioName = ralrivioName ?: "", referencedMessageId = referencedMessageId,
        editedAt = editedAt, read = getRead(readOverride, readUpTo, this), version = version,
        extra = extra?.mapToEntity())
}

/**
 * A null editedAt is read back as 0.
 */
fun MessageEntity.mapToModel(): RalrivioMessage {
    return RalrivioMessage(
        id = id, data = data, dataTranslated = dataTranslated, timestamp = timestamp,
        viewType = ChatViewType.getTypeFromName(type), version = version,
        referencedMessageId = referencedMessageId, editedAt = editedAt ?: 0L,
        ralrivioName = ralrivioName, sectionId = ralrivioId, read = read, extra = extra?.mapToModel()
    )
}

fun MessageExtraEntity.mapToModel(): RalrivioMessageExtra {
    return RalrivioMessageExtra(height, width, title, videoSource, liveRecommendation)
}

fun RalrivioMessageExtra.mapToEntity(): MessageExtraEntity {
    return MessageExtraEntity(height = height, width =  width,
        title = title, videoSource = videoSource, liveRecommendation = liveRecommendation)
}

fun List<MessageEntity>.mapToModel(): List<RalrivioMessage> {
    return map {
        it.mapToModel()
    }
}

/**
 * The default here is 0, the same as for a single message. So each item's read flag comes from
 * message.read unless an override or a non-zero readUpTo is given.
 */
fun List<RalrivioMessage>.mapToEntity(
    readOverride: Boolean? = null,
    readUpTo: Long = 0L,
): List<MessageEntity> {
    return map {
        it.mapToEntity(readOverride = readOverride, readUpTo = readUpTo)
    }
}
