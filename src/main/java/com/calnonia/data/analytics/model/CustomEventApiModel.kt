package com.calnonia.data.analytics.model

import app.audio3.formatIsoDateTime
import com.google.gson.annotations.SerializedName
import java.util.Calendar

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
) {
    /** An event stamped with a Calendar time (now()): createdAt gets its ISO form. */
    constructor(event_name: String, properties: Map<String, Any>, user_id: String?, timestamp: Calendar) :
        this(event_name, properties, user_id, formatIsoDateTime(timestamp.time))

    /** An event stamped with epoch millis (currentTimestamp()): createdAt gets its ISO form. */
    constructor(type: String, data: Map<String, Any>, session: String?, timestamp: Long) :
        this(type, data, session, formatIsoDateTime(java.util.Date(timestamp)))
}
