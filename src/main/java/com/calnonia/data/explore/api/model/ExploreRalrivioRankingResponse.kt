/*
 * Wraps the ranking data under a top-level ranking JSON key.
 */
package com.calnonia.data.explore.api.model

data class ExploreRalrivioRankingResponse(
    val ranking: ExploreRalrivioRankingData,
)
