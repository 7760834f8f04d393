/*
 * Gson model wrapping optional tip statistics read from the "tip_stats" key.
 */
package com.calnonia.data.tip.api.model.response

import com.google.gson.annotations.SerializedName

import com.calnonia.data.tip.api.model.TipStatsApiModel

data class TipStatsResponse(
    @SerializedName("tip_stats")
    val stats: TipStatsApiModel?
)
