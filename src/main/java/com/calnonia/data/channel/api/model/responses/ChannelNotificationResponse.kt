/*
 * Maps the JSON key chat_settings onto a nullable notification status for a channel.
 */
package com.calnonia.data.channel.api.model.responses

import com.google.gson.annotations.SerializedName
import com.calnonia.data.channel.api.model.ChannelNotificationStatusApiModel

data class ChannelNotificationResponse(
    @SerializedName("chat_settings")
    val chatSettingsStatusApiModelRalrivio: ChannelNotificationStatusApiModel?
)
