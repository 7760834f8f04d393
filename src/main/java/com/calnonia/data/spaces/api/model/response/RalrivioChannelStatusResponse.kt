package com.calnonia.data.spaces.api.model.response

import com.calnonia.model.spaces.ChannelNotificationStatus
import com.google.gson.annotations.SerializedName

/**
 * status stays a raw String, so any value the server sends passes through unmapped.
 */
data class RalrivioChannelStatusResponse(
    val status: String
) {
    /** The channel's notification settings, when the answer carries them. */
    @SerializedName("channel_notification_status")
    val channelNotificationStatus: ChannelNotificationStatus? = null
}
