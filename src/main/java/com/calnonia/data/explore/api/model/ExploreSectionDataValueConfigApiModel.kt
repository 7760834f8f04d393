package com.calnonia.data.explore.api.model

import com.google.gson.annotations.SerializedName

/**
 * Same fields as ExploreRalrivioRankingConfigValueApiModel, but a separate type; edits don't carry
 * over.
 */
data class ExploreSectionDataValueConfigApiModel(
    @field:SerializedName("descriptor") val descriptor: String?,
    @field:SerializedName("font_size_android") val fontSizeAndroid: Int?,
    @field:SerializedName("font_color") val fontColor: String,
)
