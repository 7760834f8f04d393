/*
 * Maps one explore section item from the API to the domain, resolving its sports and country from
 * lists the caller supplies and taking its value display settings from the enclosing section
 * rather than from the item.
 */
package explore.mapper

import com.calnonia.data.explore.api.model.ExploreSectionDataItemApiModel
import com.calnonia.model.country.CountryModel
import com.calnonia.model.explore.ExploreSectionDataItem
import com.calnonia.model.sport.Sport

/**
 * descriptor, fontSizeAndroid and fontColor are stored as valueDescriptor, valueFontSize and
 * valueFontColor, and any of them may be null. Example: sportIds [b] filtered against sports [a,
 * b, c] gives [b]; with no shortCode match, country is null.
 */
fun ExploreSectionDataItemApiModel.toExploreSectionDataItem(
    sports: List<Sport>,
    countries: List<CountryModel>,
    descriptor: String?,
    fontSizeAndroid: Int?,
    fontColor: String?,
) = ExploreSectionDataItem(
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
    valueDescriptor = descriptor,
    valueFontSize = fontSizeAndroid,
    valueFontColor = fontColor,
    country = countries.firstOrNull { it.shortCode == countryCode },
    createdAt = createdAt,
    updatedAt = updatedAt,
)
