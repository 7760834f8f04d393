/*
 * Wraps the list of content cards found under the content_cards key.
 */
package com.calnonia.data.banners.api.model

import com.google.gson.annotations.SerializedName

data class ContentCardApiResponse(
    @SerializedName("content_cards")
    val contentCards: List<ContentCardApiModel>
)
