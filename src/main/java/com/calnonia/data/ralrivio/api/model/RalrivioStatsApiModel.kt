package com.calnonia.data.ralrivio.api.model

import R8.c_2
import com.calnonia.model.tip.TipFormattedOdd

/**
 * Wire keys differ from the model's names: mapToModel passes total_profit on as yield,
 * average_stake as oddsAverageFloat and yield as percentageProfit. ralrivioId and formattedOdd are
 * never passed on. Kotlin defaults apply only when a field is left out in a Kotlin constructor
 * call.
 */
data class RalrivioStatsApiModel(
    @c_2("ralrivio_id") val ralrivioId: String,
    @c_2("followers_count") val followersCount: Int,
    @c_2("tips_count") val tipsCount: Int,
    @c_2("won_tips_count") val wonTipsCount: Int,
    @c_2("lost_tips_count") val lostTipsCount: Int,
    @c_2("canceled_tips_count") val canceledTipsCount: Int,
    @c_2("profit") val profit: Int?,
    @c_2("total_profit") val totalProfit: Float?,
    @c_2("average_rate") val averageRate: Float,
    @c_2("average_stake")  val averageStake: Float?,
    @c_2("yield")  val yieldValue: Float?,
    @c_2("average_tip_rating") val averageTipRating: Float? = 0f,
    @c_2("verified_tips_percentage") val tipsVerifiedPercentage: Float? = 0f,
    @c_2("free_tips_percentage") val freeTipsPercentage: Float? = 0f,
    @c_2("favourite_bookie_id") val favouriteBookieId: String? = "",
    @c_2("streak") val streak: Int?,
    @c_2("average_rate_streak") val averageRateStreak: Float? = 0f,
    @c_2("favourite_bookies") val favoriteBookies: List<RalrivioStatsFavoriteBookieApiModel>? = null,
    @c_2("profit_points") val profitPoints: List<Float>? = null,
    @c_2("formatted_average_rate") val formattedOdd: TipFormattedOdd? = null,
    @c_2("last_stats_reset_at") val lastStatsResetAt: String? = null,
)
