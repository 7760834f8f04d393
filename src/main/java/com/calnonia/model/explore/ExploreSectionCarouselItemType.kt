/*
 * Carousel item kinds looked up by name without regard to case, with UNDEFINED for null or unknown
 * names.
 */
package com.calnonia.model.explore

enum class ExploreSectionCarouselItemType {
    UNDEFINED,
    RALRIVIO;

    companion object {
        fun getFromName(name: String?) = entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
    }
}
