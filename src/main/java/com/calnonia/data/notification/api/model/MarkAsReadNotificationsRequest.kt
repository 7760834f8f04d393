/*
 * The request body that lists the notification ids to mark as read, sent as notification_ids.
 */
package com.calnonia.data.notification.api.model

import com.google.gson.annotations.SerializedName

data class MarkAsReadNotificationsRequest(
    @SerializedName("notification_ids")
    val notificationIds: List<String>,
)
