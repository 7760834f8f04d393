/*
 * Describes one ranked tipster entry, with snake_case JSON keys mapped onto camelCase properties
 * through Gson's SerializedName.
 */
package com.calnonia.data.explore.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only countryCode is declared nullable; position is numeric while value and both timestamps stay
 * raw strings, and Gson fills fields reflectively, so a missing key can still leave a non-null
 * property null.
 */
data class ExploreRalrivioRankingRalrivioApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String,
    @SerializedName("sport_ids") val sportIds: List<String>,
    @SerializedName("position") val position: Int,
    @SerializedName("value") val value: String,
    @SerializedName("followed") val followed: Boolean,
    @SerializedName("background_image_url") val backgroundImageUrl: String,
    @SerializedName("position_icon_url") val positionIconUrl: String,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
)
