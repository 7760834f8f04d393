/*
 * Converts API notification records into two targets: the NotificationEntity with its tag DTOs and
 * button entity, and the NotificationCenterModel with its tag and button models. Each top-level
 * function copies fields one to one and hands tags and the button to the matching per-item mapper.
 * Missing values are filled in the same way on both paths: a null tag list becomes an empty list,
 * and a null webhookId or button link becomes an empty string. A null button stays null. The two
 * paths are parallel and share no state, so they can be called in any order.
 */
package app.notification.mapper

import app.notification3.NotificationButtonEntity
import app.notification3.NotificationCenterTagDto
import app.notification3.NotificationEntity
import com.calnonia.data.notification.api.model.NotificationCenterApiModel
import com.calnonia.data.notification.api.model.NotificationCenterButtonApiModel
import com.calnonia.data.notification.api.model.NotificationCenterTagApiModel
import com.calnonia.model.notification.NotificationCenterButtonModel
import com.calnonia.model.notification.NotificationCenterModel
import com.calnonia.model.notification.NotificationCenterTagModel

/**
 * Tags are mapped element by element and keep their order. After this call the entity's tags and
 * webhookId are never null, whatever the API sent.
 */
fun NotificationCenterApiModel.mapNotificationCenter(): NotificationEntity {
    return NotificationEntity(
        id = id,
        userId = userId,
        type = type,
        text = text,
        textColor = textColor,
        iconUrl = iconUrl,
        link = link,
        tags = tags?.map { it.mapTag() } ?: emptyList(),
        button = button?.mapButton(),
        read = read,
        deleteAfterClick = deleteAfterClick,
        webhookId = webhookId ?: "",
        createdAt = createdAt,
        startedAt = startedAt,
        updatedAt = updatedAt,
        expiredAt = expiredAt
    )
}

fun NotificationCenterTagApiModel.mapTag(): NotificationCenterTagDto {
    return NotificationCenterTagDto(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
    )
}

/**
 * Only the link gets a default. Colors and text pass through as they are, so a null in those stays
 * null if the target type allows it.
 */
fun NotificationCenterButtonApiModel.mapButton(): NotificationButtonEntity {
    return NotificationButtonEntity(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
        link = link ?: "",
    )
}

/**
 * Applies the same null rules as mapNotificationCenter but builds the model directly. When a field
 * is added or its default changes, update both functions together so the two results stay
 * consistent.
 */
fun NotificationCenterApiModel.mapNotificationCenterModel(): NotificationCenterModel {
    return NotificationCenterModel(
        id = id,
        userId = userId,
        type = type,
        text = text,
        textColor = textColor,
        iconUrl = iconUrl,
        link = link,
        tags = tags?.map { it.mapTagModel() } ?: emptyList(),
        button = button?.mapButtonModel(),
        read = read,
        deleteAfterClick = deleteAfterClick,
        webhookId = webhookId ?: "",
        createdAt = createdAt,
        startedAt = startedAt,
        updatedAt = updatedAt,
        expiredAt = expiredAt
    )
}

fun NotificationCenterTagApiModel.mapTagModel(): NotificationCenterTagModel {
    return NotificationCenterTagModel(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
    )
}

fun NotificationCenterButtonApiModel.mapButtonModel(): NotificationCenterButtonModel {
    return NotificationCenterButtonModel(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
        link = link ?: "",
    )
}
