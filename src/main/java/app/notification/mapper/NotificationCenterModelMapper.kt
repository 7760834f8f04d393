/*
 * The reverse of the entity mapper: it rebuilds a NotificationEntity, its tag DTOs and its button
 * entity from a NotificationCenterModel. Paired with toNotificationCenterModel, it gives a round
 * trip in which each listed field comes back unchanged.
 */
package app.notification.mapper

import app.notification3.NotificationButtonEntity
import app.notification3.NotificationCenterTagDto
import app.notification3.NotificationEntity
import com.calnonia.model.notification.NotificationCenterButtonModel
import com.calnonia.model.notification.NotificationCenterModel
import com.calnonia.model.notification.NotificationCenterTagModel

/**
 * expiredAt is listed before updatedAt here, but named arguments make the order irrelevant. A null
 * button in the model gives a null button in the entity.
 */
fun NotificationCenterModel.toNotificationCenterDto(): NotificationEntity {
    return NotificationEntity(
        id = id,
        userId = userId,
        type = type,
        text = text,
        textColor = textColor,
        iconUrl = iconUrl,
        link = link,
        tags = tags.map { it.toTagDto() },
        button = button?.toButtonDto(),
        read = read,
        deleteAfterClick = deleteAfterClick,
        webhookId = webhookId,
        createdAt = createdAt,
        startedAt = startedAt,
        expiredAt = expiredAt,
        updatedAt = updatedAt,
    )
}

/**
 * Tag order and count are kept because this runs inside a plain map over the model's list.
 */
fun NotificationCenterTagModel.toTagDto(): NotificationCenterTagDto {
    return NotificationCenterTagDto(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
    )
}

fun NotificationCenterButtonModel.toButtonDto(): NotificationButtonEntity {
    return NotificationButtonEntity(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
        link = link,
    )
}
