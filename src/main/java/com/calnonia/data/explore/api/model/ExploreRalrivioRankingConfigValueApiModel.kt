package com.calnonia.data.explore.api.model

import R8.c_2

/**
 * Mirrors ExploreSectionDataValueConfigApiModel field for field. Neither type converts to the
 * other.
 */
data class ExploreRalrivioRankingConfigValueApiModel(
    @field:c_2("descriptor") val descriptor: String?,
    @field:c_2("font_size_android") val fontSizeAndroid: Int?,
    @field:c_2("font_color") val fontColor: String,
)
