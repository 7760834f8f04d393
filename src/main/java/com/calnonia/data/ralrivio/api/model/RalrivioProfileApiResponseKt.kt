package com.calnonia.data.ralrivio.api.model

import app.media.mapping.toMediaModels

import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Mapper for the combined profile API response.
 * Merges ralrivio data, stats, weekly stats and media files into a single RankedRalrivio model.
 */
fun RalrivioProfileApiResponse.mapToRankedRalrivio(
    apiAvailable: Boolean = false,
): RankedRalrivio {
    val ralrivio = mapToRankedRalrivio(this.ralrivio)
    // Each step overlays one section and returns the previous model unchanged when that section is
    // null or empty, so missing stats, weekly stats or media keep the base values. apiAvailable is
    // always set last, false by default.
    return ralrivio
        .let { t ->
            ralrivioStats?.let { stats ->
                t.copy(
                    followers = stats.followersCount,
                    profit = stats.profit?.toString().orEmpty(),
                    totalProfit = stats.totalProfit?.toString().orEmpty(),
                    followingCount = stats.tipsCount,
                    score = stats.averageRate,
                    stats = mapToModel(stats),
                )
            } ?: t
        }
        .let { t ->
            if (weeklyStats.isNullOrEmpty()) t
            else t.copy(weeklyStats = mapToModel(weeklyStats))
        }
        .let { t ->
            if (mediaFiles.isNullOrEmpty()) t
            else t.copy(shares = mediaFiles.toMediaModels())
        }
        .copy(apiAvailable = apiAvailable)
}
