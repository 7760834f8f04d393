package com.calnonia.data.explore.api.model

import R8.c_2

/**
 * Carousel, item and ranking types and all colors are plain strings. No enum or color check
 * happens here, so any value is kept unchanged.
 */
data class ExploreRalrivioRankingConfigApiModel(
    @field:c_2("carousel_type") val carouselType: String,
    @field:c_2("carousel_item_type") val carouselItemType: String,
    @field:c_2("ranking_type") val rankingType: String,
    @field:c_2("show_positions") val showPositions: Boolean,
    @field:c_2("see_more_enabled") val seeMoreEnabled: Boolean,
    @field:c_2("see_more_color") val seeMoreColor: String,
    @field:c_2("background_color") val backgroundColor: String?,
    @field:c_2("icon_url") val iconUrl: String?,
    @field:c_2("item_detail_value_color") val itemDetailValueColor: String?,
    @field:c_2("title") val title: String,
    @field:c_2("subtitle") val subtitle: String?,
    @field:c_2("background_image") val backgroundImage: String?,
    @field:c_2("time_period") val period: String?,
    @field:c_2("value_config") val valueConfig: ExploreRalrivioRankingConfigValueApiModel?,
)
