package com.calnonia.model.message

/**
 * Open Graph preview of a link found in a message; the fields mirror LinkPreviewEntity, without
 * the message id it is stored under.
 */
data class LinkPreviewModel(
    val url: String,
    val title: String,
    val imageUrl: String,
    val type: String,
    val description: String?,
    val audioUrl: String?,
    val determiner: String?,
    val locale: String?,
    val alternateLocales: List<String>,
    val siteName: String?,
    val videoUrl: String?,
)
