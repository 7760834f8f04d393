/*
 * Maps an API section into ExploreSection, turning its type name into ExploreSectionType and
 * passing sports and countries down to the section data mapper.
 */
package explore.mapper

import com.calnonia.data.explore.api.model.ExploreSectionApiModel
import com.calnonia.model.country.CountryModel
import com.calnonia.model.explore.ExploreSection
import com.calnonia.model.explore.ExploreSectionType
import com.calnonia.model.sport.Sport

/**
 * position is copied as is. The same sports and countries lists are passed to every item mapper
 * below.
 */
fun ExploreSectionApiModel.toExploreSection(
    sports: List<Sport>,
    countries: List<CountryModel>,
) = ExploreSection(
    sectionType = ExploreSectionType.getFromName(type),
    position = position,
    data = data.toExploreSectionData(sports, countries)
)
