/*
 * Carousel title row with an optional icon URL and color; its type is always HEADER_HIGHLIGHTED.
 */
package com.calnonia.model.explore

class ExploreHighlightedHeaderItem(
    val title: String,
    val iconUrl: String?,
    val color: String?
) : ExploreCarouselListItem {
    override val type get() = ExploreCarouselListItemType.HEADER_HIGHLIGHTED
}
