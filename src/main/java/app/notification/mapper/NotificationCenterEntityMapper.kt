/*
 * Turns a NotificationEntity, with its tag DTOs and optional button, into a
 * NotificationCenterModel, field by field. Unlike the API mapper, it applies no defaults: tags,
 * webhookId and the button link are copied exactly as the entity holds them.
 */
package app.notification.mapper

import app.notification3.NotificationButtonEntity
import app.notification3.NotificationCenterTagDto
import app.notification3.NotificationEntity
import com.calnonia.model.notification.NotificationCenterButtonModel
import com.calnonia.model.notification.NotificationCenterModel
import com.calnonia.model.notification.NotificationCenterTagModel

/**
 * An empty tag list gives an empty list of tag models, and a null button gives a null button
 * model. Nested objects are rebuilt, not shared.
 */
fun NotificationEntity.toNotificationCenterModel(): NotificationCenterModel {
    return NotificationCenterModel(
        id = id,
        userId = userId,
        type = type,
        text = text,
        textColor = textColor,
        iconUrl = iconUrl,
        link = link,
        tags = tags.map { it.toTagModel() },
        button = button?.toButtonModel(),
        read = read,
        deleteAfterClick = deleteAfterClick,
        webhookId = webhookId,
        createdAt = createdAt,
        startedAt = startedAt,
        updatedAt = updatedAt,
        expiredAt = expiredAt
    )
}

fun NotificationCenterTagDto.toTagModel(): NotificationCenterTagModel {
    return NotificationCenterTagModel(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor
    )
}

/**
 * The link is passed straight through, because any empty-string default was already applied when
 * the entity was built.
 */
fun NotificationButtonEntity.toButtonModel(): NotificationCenterButtonModel {
    return NotificationCenterButtonModel(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
        link = link
    )
}
