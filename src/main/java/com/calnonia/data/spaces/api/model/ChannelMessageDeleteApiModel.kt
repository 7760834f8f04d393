/*
 * Pairs a message id with its channel id, mapped from snake_case JSON keys by Gson.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName

data class ChannelMessageDeleteApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("channel_id") val channelId: String,
)
