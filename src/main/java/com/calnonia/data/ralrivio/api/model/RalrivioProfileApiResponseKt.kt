/*
 * Maps the combined profile response to one RankedRalrivio: the nested ralrivio record first, then
 * optional sections copied over it.
 */
package com.calnonia.data.ralrivio.api.model

import app.media.mapping.toMediaModels

import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Mapper for the combined profile API response.
 * Merges ralrivio data, stats, weekly stats and media files into a single RankedRalrivio model.
 */
fun RalrivioProfileApiResponse.mapToRankedRalrivio(
    isObserved: Boolean = false,
): RankedRalrivio {
    // Every later step copies this base, so sections missing from the response keep its values.
    val ralrivio = this.ralrivio.mapToRankedRalrivio()
    // Null profit values become empty strings; null or empty weekly stats and media lists are
    // skipped; subscribed always follows isObserved.
    return ralrivio
        .let { t ->
            ralrivioStats?.let { stats ->
                t.copy(
                    subscribersCount = stats.followersCount,
                    profit = stats.profit?.toString().orEmpty(),
                    totalProfit = stats.totalProfit?.toString().orEmpty(),
                    tipsCount = stats.tipsCount,
                    averageRate = stats.averageRate,
                    stats = stats.mapToModel(),
                )
            } ?: t
        }
        .let { t ->
            if (weeklyStats.isNullOrEmpty()) t
            else t.copy(weeklyStats = weeklyStats.mapToModel())
        }
        .let { t ->
            if (mediaFiles.isNullOrEmpty()) t
            else t.copy(mediaFiles = mediaFiles.toMediaModels())
        }
        .copy(subscribed = isObserved)
}
