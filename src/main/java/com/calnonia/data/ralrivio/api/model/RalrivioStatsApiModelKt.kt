package com.calnonia.data.ralrivio.api.model

import com.calnonia.model.ralrivio.RalrivioStat

// The formatted rate is left to RalrivioStat's default value.
fun RalrivioStatsApiModel.mapToModel(): RalrivioStat =
    RalrivioStat(
        followersCount = followersCount,
        tipCount = tipsCount,
        wins = wonTipsCount,
        losses = lostTipsCount,
        voids = canceledTipsCount,
        profit = profit,
        yield = totalProfit,
        oddsAverage = averageRate,
        oddsAverageFloat = averageStake,
        percentageProfit = yieldValue,
        averageTipRating = averageTipRating,
        tipsVerifiedPercentage = tipsVerifiedPercentage,
        freeTipsPercentage = freeTipsPercentage,
        favouriteBookieId = favouriteBookieId,
        streak = streak,
        averageRateStreak = averageRateStreak,
        favouriteBookies = favoriteBookies?.mapToModel(),
        profitPoints = profitPoints,
        lastStatsResetAt = lastStatsResetAt
    )
