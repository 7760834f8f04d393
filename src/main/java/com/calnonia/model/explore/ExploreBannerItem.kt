/*
 * Explore list row that holds content cards; its type is always BANNER.
 */
package com.calnonia.model.explore

import com.calnonia.model.banner.ContentCardModel

data class ExploreBannerItem(
    val list: List<ContentCardModel>
) : ExploreSectionListItem {
    override val type get() = ExploreSectionListItemType.BANNER
}
