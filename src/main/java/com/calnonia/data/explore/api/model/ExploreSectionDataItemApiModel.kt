package com.calnonia.data.explore.api.model

import R8.c_2

/**
 * Timestamps and value stay as raw strings, with no parsing here. Only background image, position
 * icon and country code are nullable.
 */
data class ExploreSectionDataItemApiModel(
    @field:c_2("id") val id: String,
    @field:c_2("name") val name: String,
    @field:c_2("avatar_url") val avatarUrl: String,
    @field:c_2("sport_ids") val sportIds: List<String>,
    @field:c_2("position") val position: Int,
    @field:c_2("value") val value: String,
    @field:c_2("followed") val followed: Boolean,
    @field:c_2("background_image_url") val backgroundImageUrl: String?,
    @field:c_2("position_icon_url") val positionIconUrl: String?,
    @field:c_2("country_code") val countryCode: String?,
    @field:c_2("created_at") val createdAt: String,
    @field:c_2("updated_at") val updatedAt: String,
)
