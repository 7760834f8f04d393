/*
 * Holds the JSON config of one ranking carousel as Gson parses it, with each @field:SerializedName
 * binding a snake_case key to the property's backing field; the optional value_config object nests
 * the styling of the ranked values.
 */
package com.calnonia.data.explore.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so it does not check the Kotlin non-null types against
 * the JSON. The key time_period is read into period.
 */
data class ExploreRalrivioRankingConfigApiModel(
    @field:SerializedName("carousel_type") val carouselType: String,
    @field:SerializedName("carousel_item_type") val carouselItemType: String,
    @field:SerializedName("ranking_type") val rankingType: String,
    @field:SerializedName("show_positions") val showPositions: Boolean,
    @field:SerializedName("see_more_enabled") val seeMoreEnabled: Boolean,
    @field:SerializedName("see_more_color") val seeMoreColor: String,
    @field:SerializedName("background_color") val backgroundColor: String?,
    @field:SerializedName("icon_url") val iconUrl: String?,
    @field:SerializedName("item_detail_value_color") val itemDetailValueColor: String?,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("subtitle") val subtitle: String?,
    @field:SerializedName("background_image") val backgroundImage: String?,
    @field:SerializedName("time_period") val period: String?,
    @field:SerializedName("value_config") val valueConfig: ExploreRalrivioRankingConfigValueApiModel?,
)
