/*
 * Explore list section whose row type is worked out from its data's carousel type each time it is
 * read.
 */
package com.calnonia.model.explore

data class ExploreSection(
    val sectionType: ExploreSectionType,
    val position: Int,
    val data: ExploreSectionData
) : ExploreSectionListItem {
    override val type
        get() = when (data.carouselType) {
            ExploreSectionCarouselType.HIGHLIGHTED -> ExploreSectionListItemType.HIGHLIGHTED
            else -> ExploreSectionListItemType.NORMAL
        }

    // Prints the section type under the label "type"
    override fun toString(): String {
        // Replaces the data class's generated toString; equals and hashCode stay generated.
        return "ExploreSection(type=$sectionType, position=$position, data=$data)"
    }
}
