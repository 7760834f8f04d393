/*
 * Holds one media item's id, owner, type, name, URL, pixel size and timestamps, with every field
 * nullable.
 */
package com.calnonia.data.tip.room.model

data class MediaModelEmbedded(
    val id: String?,
    val userId: String?,
    val type: String?,
    val name: String?,
    val url: String?,
    val height: Int?,
    val width: Int?,
    val createdAt: String?,
    val updatedAt: String?,
)
