/*
 * Pairs an explore section with flags for showing, hiding and feature-tagging the ranking.
 */
package com.calnonia.model.banner

import com.calnonia.model.explore.ExploreSectionData

data class RankingBanner(
    val exploreSection: ExploreSectionData,
    val shouldShowRanking: Boolean,
    val shouldAllowHideRanking: Boolean,
    val shouldShowFeatureTag: Boolean
)
