/*
 * Converts an API section payload to ExploreSectionData. Carousel names become enum values through
 * getFromName, and the optional valueConfig is flattened into three nullable fields. Each item is
 * then mapped with toExploreSectionDataItem, using the same sports and countries lists the section
 * received.
 */
package explore.mapper

import com.calnonia.data.explore.api.model.ExploreSectionDataApiModel
import com.calnonia.model.country.CountryModel
import com.calnonia.model.explore.ExploreSectionCarouselItemType
import com.calnonia.model.explore.ExploreSectionCarouselType
import com.calnonia.model.explore.ExploreSectionData
import com.calnonia.model.sport.Sport

/**
 * If valueConfig is null, all three value fields become null on the section and on every item.
 * Otherwise every item gets the same descriptor, font size and colour as the section, so items
 * cannot differ in these settings. The mapped items keep the order of items.
 */
fun ExploreSectionDataApiModel.toExploreSectionData(
    sports: List<Sport>,
    countries: List<CountryModel>,
) = ExploreSectionData(
    rankingType = rankingType,
    carouselType = ExploreSectionCarouselType.getFromName(carouselType),
    carouselItemType = ExploreSectionCarouselItemType.getFromName(carouselItemType),
    showPositions = showPositions,
    seeMoreEnabled = seeMoreEnabled,
    seeMoreColor = seeMoreColor,
    backgroundColor = backgroundColor,
    iconUrl = iconUrl,
    itemDetailValueColor = itemDetailValueColor,
    title = title,
    subtitle = subtitle,
    backgroundImage = backgroundImage,
    period = period,
    valueDescriptor = valueConfig?.descriptor,
    valueFontSize = valueConfig?.fontSizeAndroid,
    valueFontColor = valueConfig?.fontColor,
    items = items.map { item ->
        item.toExploreSectionDataItem(
            sports = sports,
            countries = countries,
            descriptor = valueConfig?.descriptor,
            fontSizeAndroid = valueConfig?.fontSizeAndroid,
            fontColor = valueConfig?.fontColor
        )
    }
)
