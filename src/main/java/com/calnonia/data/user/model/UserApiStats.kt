/*
 * Holds one user's statistics as Gson parses them from JSON, mapping snake_case keys to properties
 * through SerializedName and keeping money-like figures as CurrencyApiModel values.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.currency.model.CurrencyApiModel

/**
 * Only profit has no SerializedName, so under Gson's default naming it is read from a JSON key
 * spelled exactly profit.
 */
data class UserApiStats(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("follows_count")
    val followsCount: Int,
    @SerializedName("tips_count")
    val tipsCount: Int,
    val profit: CurrencyApiModel,
    @SerializedName("average_rate")
    val averageRate: CurrencyApiModel,
    @SerializedName("average_stake")
    val averageStake: CurrencyApiModel,
    @SerializedName("average_bet")
    val averageBet: CurrencyApiModel
)
