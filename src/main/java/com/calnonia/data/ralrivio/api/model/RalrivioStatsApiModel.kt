package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.model.tip.TipFormattedOdd

/**
 * Wire keys differ from the model's names: mapToModel passes total_profit on as yield,
 * average_stake as oddsAverageFloat and yield as percentageProfit. ralrivioId and formattedOdd are
 * never passed on. Kotlin defaults apply only when a field is left out in a Kotlin constructor
 * call.
 */
data class RalrivioStatsApiModel(
    @SerializedName("ralrivio_id") val ralrivioId: String,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("tips_count") val tipsCount: Int,
    @SerializedName("won_tips_count") val wonTipsCount: Int,
    @SerializedName("lost_tips_count") val lostTipsCount: Int,
    @SerializedName("canceled_tips_count") val canceledTipsCount: Int,
    @SerializedName("profit") val profit: Int?,
    @SerializedName("total_profit") val totalProfit: Float?,
    @SerializedName("average_rate") val averageRate: Float,
    @SerializedName("average_stake")  val averageStake: Float?,
    @SerializedName("yield")  val yieldValue: Float?,
    @SerializedName("average_tip_rating") val averageTipRating: Float? = 0f,
    @SerializedName("verified_tips_percentage") val tipsVerifiedPercentage: Float? = 0f,
    @SerializedName("free_tips_percentage") val freeTipsPercentage: Float? = 0f,
    @SerializedName("favourite_bookie_id") val favouriteBookieId: String? = "",
    @SerializedName("streak") val streak: Int?,
    @SerializedName("average_rate_streak") val averageRateStreak: Float? = 0f,
    @SerializedName("favourite_bookies") val favoriteBookies: List<RalrivioStatsFavoriteBookieApiModel>? = null,
    @SerializedName("profit_points") val profitPoints: List<Float>? = null,
    @SerializedName("formatted_average_rate") val formattedOdd: TipFormattedOdd? = null,
    @SerializedName("last_stats_reset_at") val lastStatsResetAt: String? = null,
)
