/*
 * Carries what Gson reads for one bookie button: the bookie's id and link, promotion text, a logo
 * link, and colour and text values for drawing the button.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so a missing or null JSON key leaves that
 * property null.
 */
data class TipBookieButtonApiModel(
    @SerializedName("bookie_id")
    val bookieId: String?,
    @SerializedName("bookie_url")
    val url: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("promotion_text")
    val promotionText: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("button_color")
    val buttonColor: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("button_text_color")
    val buttonTextColor: String?,
    @SerializedName("logo_url")
    val logoUrl: String?,
)
