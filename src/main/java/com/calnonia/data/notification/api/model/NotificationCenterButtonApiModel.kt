package com.calnonia.data.notification.api.model

import com.google.gson.annotations.SerializedName

/**
 * link may be missing; the mappers store it as an empty string.
 */
data class NotificationCenterButtonApiModel(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("link")
    val link: String?,
)
