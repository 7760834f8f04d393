package com.calnonia.data.notification.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One entry of the notification centre, as the notifications endpoint and the
 * IN_APP_NOTIFICATION_RECEIVED realtime event send it. tags, button and webhookId may be missing.
 */
data class NotificationCenterApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("tags")
    val tags: List<NotificationCenterTagApiModel>?,
    @SerializedName("button")
    val button: NotificationCenterButtonApiModel?,
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("delete_after_click")
    val deleteAfterClick: Boolean,
    @SerializedName("webhook_id")
    val webhookId: String?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("started_at")
    val startedAt: Date?,
    @SerializedName("updated_at")
    val updatedAt: Date?,
    @SerializedName("expired_at")
    val expiredAt: Date?,
)
