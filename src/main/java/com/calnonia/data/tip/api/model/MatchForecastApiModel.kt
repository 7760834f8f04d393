/*
 * Holds one forecast as Gson reads it, tied to a match through matchId, with its odds nested as a
 * TipFormattedOddApiModel.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

/**
 * Property newMarket is filled from the JSON key market_code, separately from market.
 */
data class MatchForecastApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("match_id")
    val matchId: String?,
    @SerializedName("market")
    val market: String?,
    @SerializedName("pick")
    val pick: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("market_code")
    val newMarket: String?,
    @SerializedName("rate")
    val rate: Float?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("formatted_odds")
    val formattedOdds: TipFormattedOddApiModel? = null,
)
