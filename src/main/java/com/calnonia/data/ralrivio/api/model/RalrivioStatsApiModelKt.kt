package com.calnonia.data.ralrivio.api.model

import com.calnonia.model.ralrivio.RalrivioStat

// The formatted rate is left to RalrivioStat's default value.
fun RalrivioStatsApiModel.mapToModel(): RalrivioStat =
    RalrivioStat(
        followersCount = followersCount,
        tipsCount = tipsCount,
        wonTipsCount = wonTipsCount,
        lostTipsCount = lostTipsCount,
        canceledTipsCount = canceledTipsCount,
        profit = profit,
        totalProfit = totalProfit,
        averageRate = averageRate,
        averageStake = averageStake,
        yieldValue = yieldValue,
        averageTipRating = averageTipRating,
        tipsVerifiedPercentage = tipsVerifiedPercentage,
        freeTipsPercentage = freeTipsPercentage,
        favouriteBookieId = favouriteBookieId,
        streak = streak,
        averageRateStreak = averageRateStreak,
        favoriteBookies = favoriteBookies?.mapToModel(),
        profitPoints = profitPoints,
        lastStatsResetAt = lastStatsResetAt
    )
