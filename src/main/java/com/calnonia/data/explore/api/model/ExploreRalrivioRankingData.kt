/*
 * Groups the ranking configuration with its list of ranked tipster entries.
 */
package com.calnonia.data.explore.api.model

data class ExploreRalrivioRankingData(
    val config: ExploreRalrivioRankingConfigApiModel,
    val tipsters: List<ExploreRalrivioRankingRalrivioApiModel>,
)
