/*
 * Holds one highlighted explore carousel entry: its identity, sports, value styling, follow state
 * and optional country. It always reports HIGHLIGHTED so carousel code can tell it apart from
 * other entries.
 */
package com.calnonia.model.explore

import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport

data class ExploreSectionDataItemHighlighted (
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
    val country: CountryModel?,
    val createdAt: String,
    val updatedAt: String,
): ExploreCarouselListItem
{
    // Because this is a getter outside the constructor, the type is not part of equals, hashCode
    // or copy.
    override val type: ExploreCarouselListItemType
        get() = ExploreCarouselListItemType.HIGHLIGHTED
}
