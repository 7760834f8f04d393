/*
 * Gson fills these optional extras for a channel message; height, width and title match their JSON
 * keys by name.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName

data class ChannelMessageExtraApiModel(
    val height: Int?,
    val width: Int?,
    val title: String?,
    @SerializedName("video_source")
    val videoSource: String?
)
