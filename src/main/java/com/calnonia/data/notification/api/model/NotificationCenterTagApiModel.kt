/*
 * The Gson model of one coloured tag on a notification-centre entry: its text, its text colour and
 * its background colour.
 */
package com.calnonia.data.notification.api.model

import com.google.gson.annotations.SerializedName

data class NotificationCenterTagApiModel(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
)
