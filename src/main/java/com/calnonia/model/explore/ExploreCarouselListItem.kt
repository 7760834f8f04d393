/*
 * Row inside an explore carousel that reports its own fixed ExploreCarouselListItemType.
 */
package com.calnonia.model.explore

interface ExploreCarouselListItem {
    val type: ExploreCarouselListItemType
}
