/*
 * Holds a ranking's display settings as immutable values; the nullable fields may be left unset.
 */
package com.calnonia.model.explore

/**
 * Colors and the icon URL stay plain strings and are not parsed or checked here.
 */
data class ExploreRalrivioRankingConfig(
    val rankingType: String,
    val showPositions: Boolean,
    val seeMoreEnabled: Boolean,
    val seeMoreColor: String,
    val backgroundColor: String?,
    val iconUrl: String?,
    val itemDetailValueColor: String?,
    val title: String,
    val subtitle: String?
)
