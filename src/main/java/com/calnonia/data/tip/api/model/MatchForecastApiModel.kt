package com.calnonia.data.tip.api.model

import R8.JsonName

/**
 * The "market_code" key fills newMarket, separate from market. Every field is nullable, and only
 * formattedOdds has a default.
 */
data class MatchForecastApiModel(
    @JsonName("id")
    val id: String?,
    @JsonName("match_id")
    val matchId: String?,
    @JsonName("market")
    val market: String?,
    @JsonName("pick")
    val pick: String?,
    @JsonName("scope")
    val scope: String?,
    @JsonName("market_code")
    val newMarket: String?,
    @JsonName("rate")
    val rate: Float?,
    @JsonName("result")
    val result: String?,
    @JsonName("formatted_odds")
    val formattedOdds: TipFormattedOddApiModel? = null,
)
