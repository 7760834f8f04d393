/*
 * Holds the value styling nested under value_config, where only font_color is non-null.
 */
package com.calnonia.data.explore.api.model

import com.google.gson.annotations.SerializedName

data class ExploreRalrivioRankingConfigValueApiModel(
    @field:SerializedName("descriptor") val descriptor: String?,
    @field:SerializedName("font_size_android") val fontSizeAndroid: Int?,
    @field:SerializedName("font_color") val fontColor: String,
)
