/*
 * Holds promotion display fields: text, colors, image URLs, competition link, type and key, each
 * nullable without defaults.
 */
package com.calnonia.data.tip.room.model

data class TipPromotionContextEmbeddedEntity(
    val text: String?,
    val bgColor:  String?,
    val textColor:  String?,
    val iconUrl: String?,
    val imageUrl: String?,
    val competitionImageUrl: String?,
    val competitionUrl: String?,
    val promotionType: String?,
    val key: String?
)
