/*
 * Carousel styles looked up by name without regard to case. Null or unknown names give UNDEFINED,
 * which ExploreSection shows as NORMAL.
 */
package com.calnonia.model.explore

enum class ExploreSectionCarouselType {
    UNDEFINED,
    DEFAULT,
    HIGHLIGHTED;

    companion object {
        fun getFromName(name: String?) = entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
    }
}
