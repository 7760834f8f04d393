package com.calnonia.data.notification.api.model

import com.google.gson.annotations.SerializedName

/**
 * The notifications list may be missing; the remote source turns that into an empty list.
 */
data class NotificationCenterResponse(
    @SerializedName("notifications")
    val notifications: List<NotificationCenterApiModel>?,
)
