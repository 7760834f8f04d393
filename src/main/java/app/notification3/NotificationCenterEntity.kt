/*
 * Defines the Room row for the Notification table, one per notification, holding its display
 * fields, optional button, tag list, read flag, webhook id and timestamps.
 */
package app.notification3

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "Notification",
    indices = [Index("id", unique = true)]
)

/**
 * The tags list, the nested button and the Date fields are not basic column types, so Room needs
 * type converters registered for them.
 */
data class NotificationCenterEntity(
    @PrimaryKey @NonNull val id: String,
    val userId: String,
    val type: String,
    val text: String,
    val textColor: String?,
    val iconUrl: String?,
    val link: String?,
    val tags: List<NotificationCenterTagDto>,
    val button: NotificationCenterButtonEntity?,
    val read: Boolean,
    val deleteAfterClick: Boolean,
    val webhookId: String,
    val createdAt: Date?,
    val startedAt: Date?,
    val updatedAt: Date?,
    val expiredAt: Date?
)
