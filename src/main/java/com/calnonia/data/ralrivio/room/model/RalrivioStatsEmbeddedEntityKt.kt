/*
 * Converts tipster statistics between the domain RalrivioStat, the embedded Room entity and the
 * API model, field by field with matching names. Domain and API data reach the entity through the
 * two mapToEntity extensions, and mapToModel turns a stored entity back into the domain type. The
 * nested favoriteBookies list goes through the list mappers for its element type, and a null list
 * stays null.
 */
package com.calnonia.data.ralrivio.room.model

import com.calnonia.data.ralrivio.api.model.RalrivioStatsApiModel
import com.calnonia.data.ralrivio.api.model.mapToEntity
import com.calnonia.model.ralrivio.RalrivioStat

/**
 * Null counts become 0 and a null averageRate becomes 0f, while every other field passes through
 * unchanged. So a model with tipsCount = null stores 0, and mapToModel then returns 0 rather than
 * null. For these six fields, a missing value does not survive a round trip.
 */
fun RalrivioStat.mapToEntity(): RalrivioStatsEmbeddedEntity {
    return RalrivioStatsEmbeddedEntity(
        followersCount = this.followersCount ?: 0,
        tipsCount = this.tipsCount ?: 0,
        wonTipsCount = this.wonTipsCount ?: 0,
        lostTipsCount = this.lostTipsCount ?: 0,
        canceledTipsCount = this.canceledTipsCount ?: 0,
        profit = this.profit,
        totalProfit = this.totalProfit,
        averageRate = this.averageRate ?: 0f,
        averageStake = this.averageStake,
        yieldValue = this.yieldValue,
        averageTipRating = this.averageTipRating,
        tipsVerifiedPercentage = this.tipsVerifiedPercentage,
        freeTipsPercentage = this.freeTipsPercentage,
        favouriteBookieId = this.favouriteBookieId,
        streak = this.streak,
        averageRateStreak = this.averageRateStreak,
        favoriteBookies = this.favoriteBookies?.mapToEntity(),
        profitPoints = this.profitPoints,
        formattedOdd = this.formattedOdd,
        lastStatsResetAt = this.lastStatsResetAt,
    )
}

/**
 * Each field is copied straight back with no defaults, since null counts were already replaced on
 * the way in; favoriteBookies stays null when the entity holds none.
 */
fun RalrivioStatsEmbeddedEntity.mapToModel(): RalrivioStat {
    return RalrivioStat(
        followersCount = this.followersCount,
        tipsCount = this.tipsCount,
        wonTipsCount = this.wonTipsCount,
        lostTipsCount = this.lostTipsCount,
        canceledTipsCount = this.canceledTipsCount,
        profit = this.profit,
        totalProfit = this.totalProfit,
        averageRate = this.averageRate,
        averageStake = this.averageStake,
        yieldValue = this.yieldValue,
        averageTipRating = this.averageTipRating,
        tipsVerifiedPercentage = this.tipsVerifiedPercentage,
        freeTipsPercentage = this.freeTipsPercentage,
        favouriteBookieId = this.favouriteBookieId,
        streak = this.streak,
        averageRateStreak = this.averageRateStreak,
        favoriteBookies = this.favoriteBookies?.mapToModel(),
        profitPoints = this.profitPoints,
        formattedOdd = this.formattedOdd,
        lastStatsResetAt = this.lastStatsResetAt,
    )
}

/**
 * No defaults are applied here, unlike the domain mapper, so counts pass as they arrive;
 * favoriteBookies uses the mapToEntity imported from the API model package.
 */
fun RalrivioStatsApiModel.mapToEntity() =
    RalrivioStatsEmbeddedEntity(
        followersCount = this.followersCount,
        tipsCount = this.tipsCount,
        wonTipsCount = this.wonTipsCount,
        lostTipsCount = this.lostTipsCount,
        canceledTipsCount = this.canceledTipsCount,
        profit = this.profit,
        totalProfit = this.totalProfit,
        averageRate = this.averageRate,
        averageStake = this.averageStake,
        yieldValue = this.yieldValue,
        averageTipRating = this.averageTipRating,
        tipsVerifiedPercentage = this.tipsVerifiedPercentage,
        freeTipsPercentage = this.freeTipsPercentage,
        favouriteBookieId = this.favouriteBookieId,
        streak = this.streak,
        averageRateStreak = this.averageRateStreak,
        favoriteBookies = this.favoriteBookies?.mapToEntity(),
        profitPoints = this.profitPoints,
        formattedOdd = this.formattedOdd,
        lastStatsResetAt = this.lastStatsResetAt
    )
