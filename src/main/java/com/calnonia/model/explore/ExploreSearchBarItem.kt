/*
 * Explore list row with no data; its type is always SEARCH.
 */
package com.calnonia.model.explore

class ExploreSearchBarItem : ExploreSectionListItem {
    override val type: ExploreSectionListItemType get() = ExploreSectionListItemType.SEARCH
}
