/*
 * Holds a tip promotion's display data as parsed by Gson from JSON: text, colours, icon and image
 * URLs, competition links, type and key, each nullable so an absent key leaves null.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

/**
 * Property names often differ from the JSON keys, e.g. placeholder_url fills imageUrl and type
 * fills promotionType; text has no annotation, so Gson matches it by its property name.
 */
data class TipPromotionContextApiModel(
        val text: String?,

        @SerializedName("color")
        val textColor: String?,

        @SerializedName("background_color")
        val bgColor: String?,

        @SerializedName("icon_url")
        val iconUrl: String?,

        @SerializedName("placeholder_url")
        val imageUrl: String?,

        @SerializedName("tipsters_competition_image_url")
        val competitionImageUrl: String?,

        @SerializedName("tipsters_competition_ranking_url")
        val competitionUrl: String?,

        @SerializedName("type")
        val promotionType: String?,

        @SerializedName("key")
        val key: String?
)
