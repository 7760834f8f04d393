/*
 * Explore section kinds, resolved from names with an UNDEFINED fallback.
 */
package com.calnonia.model.explore

enum class ExploreSectionType
{
    UNDEFINED,
    CAROUSEL;

    companion object
    {
        // Matching ignores case, so "carousel" gives CAROUSEL; null or unknown names give
        // UNDEFINED.
        fun getFromName(name: String?): ExploreSectionType =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNDEFINED
    }
}
