/*
 * Holds one match as Gson reads it from JSON, with each property filled from the snake_case key
 * named in its annotation.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string; only
 * awayPlayer and country are typed nullable.
 */
data class MatchApiModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("sport")
    val sport: String = "",
    @SerializedName("competition_name")
    val competitionName: String = "",
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("home_player")
    val homePlayer: String = "",
    @SerializedName("away_player")
    val awayPlayer: String? = "",
    @SerializedName("country")
    val country: String? = "",
)
