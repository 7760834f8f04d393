/*
 * Holds one explore carousel entry with the same fields as the highlighted item, plus an optional
 * position icon URL. It always reports POSITIONS so carousel code can tell the two apart.
 */
package com.calnonia.model.explore

import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport

data class ExploreSectionDataItemPositions (
    val id: String,
    val name: String,
    val avatarUrl: String,
    val sportIds: List<String>,
    val sports: List<Sport>,
    val position: Int,
    val value: String,
    val valueDescriptor: String?,
    val valueFontSize: Int?,
    val valueFontColor: String?,
    val followed: Boolean,
    val backgroundImageUrl: String?,
    val positionIconUrl: String?,
    val country: CountryModel?,
    val createdAt: String,
    val updatedAt: String
) : ExploreCarouselListItem
{
    // Because this is a getter outside the constructor, equality and copies never depend on it.
    override val type: ExploreCarouselListItemType
        get() = ExploreCarouselListItemType.POSITIONS
}
