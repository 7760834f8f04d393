/*
 * Models one ranked entry in an explore section. The entry reports a fixed carousel list type, and
 * two extension functions copy it into the highlighted and positions variants. The source entry
 * itself is never changed.
 */
package com.calnonia.model.explore

import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport

data class ExploreSectionDataItem(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val sportIds: List<String>,
    val sports: List<Sport>,
    val position: Int,
    val value: String,
    val followed: Boolean,
    val backgroundImageUrl: String?,
    val positionIconUrl: String?,
    val valueDescriptor: String?,
    val valueFontSize: Int?,
    val valueFontColor: String?,
    val country: CountryModel?,
    val createdAt: String,
    val updatedAt: String
) : ExploreCarouselListItem {
    /**
     * This is a getter, so it is read again on each access, but it always returns NORMAL.
     */
    override val type: ExploreCarouselListItemType
        get() =
            ExploreCarouselListItemType.NORMAL

}

/**
 * Copies every field except positionIconUrl, which is the one field the highlighted variant is not
 * given.
 */
fun ExploreSectionDataItem.asHighlighted() = ExploreSectionDataItemHighlighted(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    sportIds = sportIds,
    sports = sports,
    position = position,
    value = value,
    valueDescriptor = valueDescriptor,
    valueFontSize = valueFontSize,
    valueFontColor = valueFontColor,
    followed = followed,
    backgroundImageUrl = backgroundImageUrl,
    country = country,
    updatedAt = updatedAt,
    createdAt = createdAt
)

/**
 * Copies all sixteen fields, positionIconUrl included, one by one by name.
 */
fun ExploreSectionDataItem.asPositions() = ExploreSectionDataItemPositions(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    sportIds = sportIds,
    sports = sports,
    position = position,
    value = value,
    valueDescriptor = valueDescriptor,
    valueFontSize = valueFontSize,
    valueFontColor = valueFontColor,
    followed = followed,
    backgroundImageUrl = backgroundImageUrl,
    positionIconUrl = positionIconUrl,
    country = country,
    updatedAt = updatedAt,
    createdAt = createdAt
)
