/*
 * Kinds of carousel rows; the header item classes report HEADER and HEADER_HIGHLIGHTED.
 */
package com.calnonia.model.explore

enum class ExploreCarouselListItemType {
    NORMAL,
    POSITIONS,
    HIGHLIGHTED,
    SEEMORE,
    HEADER,
    HEADER_HIGHLIGHTED
}
