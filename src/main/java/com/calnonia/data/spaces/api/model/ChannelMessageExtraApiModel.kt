/*
 * Optional message details, all nullable; height, width and title have no serialized name, so Gson
 * uses each property name as its key.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName

data class ChannelMessageExtraApiModel(
    val height: Int?,
    val width: Int?,
    val title: String?,
    @SerializedName("video_source") val videoSource: String?,
    @SerializedName("is_live_recommendation") val liveRecommendation: Boolean?,
)
