/*
 * Plain event record; unlike CustomEventApiModel, its sessionId is non-null and required.
 */
package com.calnonia.data.analytics.room.model

data class CustomEventEntity(
    val id: String,
    val timestamp: Long,
    val eventType: String,
    val properties: Map<String, Any>,
    val sessionId: String,
    val tracked: Boolean,
)
