package com.calnonia.data.tip.api.model

import R8.JsonName

/**
 * Every field is nullable and has no default, so each value may be null. The "bookie_url" key is
 * read into url.
 */
data class TipBookieButtonApiModel(
    @JsonName("bookie_id")
    val bookieId: String?,
    @JsonName("bookie_url")
    val url: String?,
    @JsonName("text_color")
    val textColor: String?,
    @JsonName("promotion_text")
    val promotionText: String?,
    @JsonName("type")
    val type: String?,
    @JsonName("background_color")
    val backgroundColor: String?,
    @JsonName("button_color")
    val buttonColor: String?,
    @JsonName("button_text")
    val buttonText: String?,
    @JsonName("button_text_color")
    val buttonTextColor: String?,
    @JsonName("logo_url")
    val logoUrl: String?,
)
