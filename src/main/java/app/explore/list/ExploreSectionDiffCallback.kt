/*
 * Tells DiffUtil which explore items are the same entry across two lists and whether matched
 * entries changed. Sections match on ranking type plus an element-by-element equal item list; any
 * two search entries match; banners match on their first element. Every other pairing, such as a
 * section against a banner, counts as two different items.
 */
package app.explore.list

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.explore.ExploreBannerItem
import com.calnonia.model.explore.ExploreSection
import com.calnonia.model.explore.ExploreSectionListItem
import com.calnonia.model.explore.ExploreSectionListItemType

internal class ExploreSectionDiffCallback(
    private val oldChats: List<ExploreSectionListItem>,
    private val newChats: List<ExploreSectionListItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldChats.size

    override fun getNewListSize(): Int = newChats.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val old = oldChats[oldItemPosition]
        val new = newChats[newItemPosition]
        return when {
            // contentEquals compares position by position, so a section whose items are reordered
            // or edited counts as removed and reinserted, not changed.
            old is ExploreSection && new is ExploreSection -> old.data.rankingType == new.data.rankingType && old.data.items.toTypedArray().contentEquals(new.data.items.toTypedArray())
            old.type == new.type  && old.type == ExploreSectionListItemType.SEARCH -> true
            // getOrNull makes two empty banners match, since both sides give null.
            old is ExploreBannerItem && new is ExploreBannerItem -> old.list.getOrNull(0) == new.list.getOrNull(0)
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // For sections, matched pairs already share equal items, so only a type switch, such as
        // NORMAL to HIGHLIGHTED, reports a change.
        val old = oldChats[oldItemPosition]
        val new = newChats[newItemPosition]
        // The type is compared, and for banners the whole list as well, so a matched banner pair
        // is reported as changed when any of its elements differs.
        return old.type == new.type && (old !is ExploreBannerItem || new !is ExploreBannerItem || old.list == new.list)
    }
}
