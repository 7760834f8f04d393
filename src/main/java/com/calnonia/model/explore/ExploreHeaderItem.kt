/*
 * Carousel row that shows only a title; its type is always HEADER.
 */
package com.calnonia.model.explore

class ExploreHeaderItem(
    val title: String
) : ExploreCarouselListItem {
    override val type: ExploreCarouselListItemType get() = ExploreCarouselListItemType.HEADER
}
