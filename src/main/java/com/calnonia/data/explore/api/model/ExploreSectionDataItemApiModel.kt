/*
 * Holds one ranked entry of an explore section as parsed from JSON: its position and value,
 * whether it is followed, and its optional images and country code.
 */
package com.calnonia.data.explore.api.model

import com.google.gson.annotations.SerializedName

/**
 * The value and both timestamps stay raw strings here, and sport_ids arrives as a list of string
 * ids.
 */
data class ExploreSectionDataItemApiModel(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("avatar_url") val avatarUrl: String,
    @field:SerializedName("sport_ids") val sportIds: List<String>,
    @field:SerializedName("position") val position: Int,
    @field:SerializedName("value") val value: String,
    @field:SerializedName("followed") val followed: Boolean,
    @field:SerializedName("background_image_url") val backgroundImageUrl: String?,
    @field:SerializedName("position_icon_url") val positionIconUrl: String?,
    @field:SerializedName("country_code") val countryCode: String?,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("updated_at") val updatedAt: String,
)
