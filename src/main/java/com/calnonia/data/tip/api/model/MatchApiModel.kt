package com.calnonia.data.tip.api.model

import R8.JsonName

/**
 * Every field defaults to an empty string. Only awayPlayer and country may also hold null.
 */
data class MatchApiModel(
    @JsonName("id")
    val id: String = "",
    @JsonName("sport")
    val sport: String = "",
    @JsonName("competition_name")
    val competitionName: String = "",
    @JsonName("start_date")
    val startDate: String = "",
    @JsonName("home_player")
    val homePlayer: String = "",
    @JsonName("away_player")
    val awayPlayer: String? = "",
    @JsonName("country")
    val country: String? = "",
)
