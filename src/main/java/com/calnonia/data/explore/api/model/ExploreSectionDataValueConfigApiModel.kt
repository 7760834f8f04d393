package com.calnonia.data.explore.api.model

import R8.c_2

/**
 * Same fields as ExploreRalrivioRankingConfigValueApiModel, but a separate type; edits don't carry
 * over.
 */
data class ExploreSectionDataValueConfigApiModel(
    @field:c_2("descriptor") val descriptor: String?,
    @field:c_2("font_size_android") val fontSizeAndroid: Int?,
    @field:c_2("font_color") val fontColor: String,
)
