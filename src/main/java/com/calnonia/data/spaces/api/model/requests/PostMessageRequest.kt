/*
 * Request body for posting a message; SerializedName maps the snake_case JSON keys onto these
 * fields.
 */
package com.calnonia.data.spaces.api.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Only data has no default, so it must be passed, though it may be null; type defaults to TEXT,
 * liveRecommendation to false, and the rest to null.
 */
data class PostMessageRequest(
    val data: String?,
    val type: String? = "TEXT",
    @SerializedName("referenced_message_id")
    var referencedMessageId: String? = null,
    var height: Int? = null,
    var width: Int? = null,
    @SerializedName("video_source")
    var videSource: String? = null,
    var title: String? = null,
    @SerializedName("is_live_recommendation")
    val liveRecommendation: Boolean? = false,
    val thumbnail: String? = null,
)
