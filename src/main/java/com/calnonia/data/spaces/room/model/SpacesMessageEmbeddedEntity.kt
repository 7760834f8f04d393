/*
 * Carries one message's stored fields as immutable values; only editedAt has a default (null), so
 * every other field must be passed.
 */
package com.calnonia.data.spaces.room.model

import java.util.Date

data class SpacesMessageEmbeddedEntity(
    val id: String,
    val channelId: String,
    val data: String,
    val type: String,
    val referencedMessageId: String?,
    val createdAt: Date?,
    val editedAt: Date? = null,
    val height: Int?,
    val width: Int?,
    val title: String?,
    val videoSource: String?,
    val liveRecommendation: Boolean?,
)
