package com.calnonia.data.analytics.model

import R8.c_2

/**
 * sessionId and createdAt default to null, so an event may omit both.
 */
data class CustomEventApiModel(
    @c_2("event_type")
    val eventType: String,
    @c_2("properties")
    val properties: Map<String, Any>,
    @c_2("session_id")
    val sessionId: String? = null,
    @c_2("created_at")
    val createdAt: String? = null,
)
