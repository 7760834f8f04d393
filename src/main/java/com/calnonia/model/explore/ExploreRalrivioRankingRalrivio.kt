/*
 * Describes one ranked entry: identity, avatar and background images, sports, position, value,
 * follow state, an optional country and timestamps.
 */
package com.calnonia.model.explore

import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport

/**
 * Sports are held both as ids and as full objects, and nothing here keeps the two lists matched.
 */
data class ExploreRalrivioRankingRalrivio(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val sportIds: List<String>,
    val sports: List<Sport>,
    val position: Int,
    val value: String,
    val followed: Boolean,
    val backgroundImageUrl: String,
    val positionIconUrl: String,
    val country: CountryModel?,
    val createdAt: String,
    val updatedAt: String
)
