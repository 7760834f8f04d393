/*
 * Sealed supertype for explore section list entries, each exposing its kind.
 */
package com.calnonia.model.explore

sealed interface ExploreSectionListItem
{
    val type: ExploreSectionListItemType
}
