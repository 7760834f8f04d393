package com.calnonia.model.explore

/**
 * Equality compares config and the whole ralrivio list, element by element.
 */
data class ExploreRalrivioRanking(
    val config: ExploreRalrivioRankingConfig,
    val tipsters: List<ExploreRalrivioRankingRalrivio>
)
