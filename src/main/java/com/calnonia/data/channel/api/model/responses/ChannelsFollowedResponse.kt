/*
 * Holds the followed channels and, under the JSON key recommended_channels, an optional list of
 * recommended channels that uses the same model.
 */
package com.calnonia.data.channel.api.model.responses

import com.google.gson.annotations.SerializedName
import com.calnonia.data.channel.api.model.ChannelFollowedApiModel

data class ChannelsFollowedResponse(
    val channels: List<ChannelFollowedApiModel>,
    @SerializedName("recommended_channels")
    val recommendedChannels: List<ChannelFollowedApiModel>?
)
