/*
 * Groups the display data for a bookie button: its link, colours, promotion text, logos and button
 * text, with every field nullable.
 */
package com.calnonia.data.tip.room.model

data class TipBookieButtonEmbedded(
    val bookieId: String?,
    val url: String?,
    val backgroundColor: String?,
    val backgroundImageUrl: String?,
    val textColor: String?,
    val promotionText: String?,

    val type: String?,
    val logosDefault: String?,
    val logosHighlighted: String?,
    val buttonColor: String?,
    val buttonText: String?,
    val buttonTextColor: String?,
    val logoUrl: String?,
)
