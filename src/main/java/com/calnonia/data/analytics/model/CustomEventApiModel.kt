package com.calnonia.data.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * sessionId and createdAt default to null, so an event may omit both.
 */
data class CustomEventApiModel(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("properties")
    val properties: Map<String, Any>,
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
)
