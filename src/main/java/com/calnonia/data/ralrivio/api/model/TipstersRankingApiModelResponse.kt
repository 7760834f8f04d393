/*
 * Ranking response carrying tipster profiles and tipster stats as two separate lists, either
 * possibly null.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class TipstersRankingApiModelResponse(
    @SerializedName("tipsters")
    val tipsters: List<RalrivioProfileApiModel>?,
    @SerializedName("tipsters_stats")
    val tipstersStats: List<RalrivioStatsApiModel>?
)
