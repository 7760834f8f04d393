/*
 * Converts the API ranking config into the domain ExploreRalrivioRankingConfig by copying all nine
 * fields unchanged under the same names, with no defaults, lookups or conversions.
 */
package explore.mapper

import com.calnonia.data.explore.api.model.ExploreRalrivioRankingConfigApiModel
import com.calnonia.model.explore.ExploreRalrivioRankingConfig

fun ExploreRalrivioRankingConfigApiModel.toExploreRalrivioRankingConfig() = ExploreRalrivioRankingConfig(
    rankingType = rankingType,
    showPositions = showPositions,
    seeMoreEnabled = seeMoreEnabled,
    seeMoreColor = seeMoreColor,
    backgroundColor = backgroundColor,
    iconUrl = iconUrl,
    itemDetailValueColor = itemDetailValueColor,
    title = title,
    subtitle = subtitle,
)
