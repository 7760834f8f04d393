/*
 * Builds a domain ranking entry from its API model, copying the scalar fields directly and
 * resolving sport ids and the country code against lists the caller supplies.
 */
package explore.mapper

import com.calnonia.data.explore.api.model.ExploreRalrivioRankingRalrivioApiModel
import com.calnonia.model.country.CountryModel
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio
import com.calnonia.model.sport.Sport

/**
 * sports keeps only entries whose id appears in sportIds, in the order of the sports list rather
 * than of sportIds, and unknown ids are silently dropped. country is the first entry whose
 * shortCode matches, or null.
 */
fun ExploreRalrivioRankingRalrivioApiModel.toExploreRalrivioRankingRalrivio(
    sports: List<Sport>,
    countries: List<CountryModel>,
) = ExploreRalrivioRankingRalrivio(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    sportIds = sportIds,
    sports = sports.filter { sportIds.contains(it.id) },
    position = position,
    value = value,
    followed = followed,
    backgroundImageUrl = backgroundImageUrl,
    positionIconUrl = positionIconUrl,
    country = countries.firstOrNull { it.shortCode == countryCode },
    createdAt = createdAt,
    updatedAt = updatedAt,
)
