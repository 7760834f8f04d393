/*
 * Copies each API weekly stats field unchanged into a RalrivioWeeklyStats model; the list overload
 * maps every element, keeping order.
 */
@file:JvmName("RalrivioWeeklyStatsApiModelKt")

package com.calnonia.data.ralrivio.api.model

import com.calnonia.model.ralrivio.RalrivioWeeklyStats

internal fun RalrivioWeeklyStatsApiModel.mapToModel() = RalrivioWeeklyStats(
    ralrivioId = ralrivioId,
    year = year,
    week = week,
    profit = profit,
    createdAt = createdAt,
    updatedAt = updatedAt
)

internal fun List<RalrivioWeeklyStatsApiModel>.mapToModel() = map(RalrivioWeeklyStatsApiModel::mapToModel)
