/*
 * Carousel entry with no data of its own that only reports SEEMORE.
 */
package com.calnonia.model.explore

class ExploreSeeMoreItem: ExploreCarouselListItem
{
    override val type: ExploreCarouselListItemType
        get() = ExploreCarouselListItemType.SEEMORE
}
