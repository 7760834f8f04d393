/*
 * Lists the kinds of entries an explore section list can contain.
 */
package com.calnonia.model.explore

enum class ExploreSectionListItemType
{
    SEARCH,
    BANNER,
    NORMAL,
    HIGHLIGHTED
}
