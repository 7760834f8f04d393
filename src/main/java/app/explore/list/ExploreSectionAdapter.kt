/*
 * Feeds a RecyclerView from a mutable list of explore items, using each item's type both to pick a
 * view holder from the factory and to choose which bind call and callbacks that holder gets.
 * submitList diffs the held list against the new one with ExploreSectionDiffCallback, swaps the
 * contents in place, then replays the diff as range notifications. The view type is the enum
 * ordinal, and onCreateViewHolder turns it back through the same enum's entries, so the two stay
 * paired.
 */
package app.explore.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.ViewGroup
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.explore.ExploreBannerItem
import com.calnonia.model.explore.ExploreSection
import com.calnonia.model.explore.ExploreSectionListItem
import com.calnonia.model.explore.ExploreSectionListItemType
import explore2.BannerViewHolder
import explore2.CarouselViewHolder
import explore2.HighlightedCarouselViewHolder
import explore2.SearchButtonViewHolder

internal class ExploreSectionAdapter(
    private val factory: ExploreViewHolderFactory = ExploreViewHolderFactory(),
    private val dataSet: MutableList<ExploreSectionListItem>,
    private val onBannerClicked: ((ContentCardModel, String?) -> Unit),
    private val onStartSearch: () -> Unit,
    private val onSeeMore: (String) -> Unit,
    private val onClick: (String, String?, Int) -> Unit,
    private val onFollow: (String, String?, Int) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {
    fun submitList(newList: List<ExploreSectionListItem>) {
        // The callback keeps a reference to dataSet itself, not a copy, so the diff must be
        // calculated here, synchronously, before the clear below, or the old side would read as
        // empty.
        val diff = DiffUtil.calculateDiff(ExploreSectionDiffCallback(dataSet, newList))
        dataSet.clear()
        dataSet.addAll(newList)
        // Notifications go out only after dataSet holds the new items, so any bind or getItemCount
        // they trigger sees the new list at the positions the diff reports.
        diff.dispatchUpdatesTo(
            object : ListUpdateCallback {
                override fun onInserted(
                    position: Int,
                    count: Int,
                ) = notifyItemRangeInserted(position, count)
                override fun onRemoved(
                    position: Int,
                    count: Int,
                ) = notifyItemRangeRemoved(position, count)
                override fun onMoved(
                    fromPosition: Int,
                    toPosition: Int,
                )= notifyItemMoved(fromPosition, toPosition)
                override fun onChanged(
                    position: Int,
                    count: Int,
                    payload: Any?,
                ) = notifyItemRangeChanged(position, count, payload)
            },
        )
    }

    override fun getItemCount(): Int = dataSet.size

    /**
     * The ordinal is only meaningful inside this adapter; onCreateViewHolder decodes it with
     * entries, so reordering the enum keeps both sides consistent.
     */
    override fun getItemViewType(position: Int): Int = dataSet[position].type.ordinal

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = dataSet[position]
        // A holder of an unexpected class is skipped by the safe casts and left unbound, but the
        // item casts are hard: a BANNER item must be an ExploreBannerItem and a NORMAL or
        // HIGHLIGHTED item an ExploreSection, or the cast throws.
        when(item.type) {
            ExploreSectionListItemType.SEARCH -> {
                (holder as? SearchButtonViewHolder)?.bindSearch(onStartSearch)
            }

            ExploreSectionListItemType.BANNER -> (holder as? BannerViewHolder)?.bindBanner(item as ExploreBannerItem, onBannerClicked)

            ExploreSectionListItemType.NORMAL -> (holder as? CarouselViewHolder)?.bindSection(
                item as ExploreSection,
                onSeeMore,
                onClick,
                onFollow,
            )
            // Receives the same callbacks as NORMAL; only the holder class and its layout differ.
            ExploreSectionListItemType.HIGHLIGHTED -> (holder as? HighlightedCarouselViewHolder)?.bindSection(
                item as ExploreSection,
                onSeeMore,
                onClick,
                onFollow,
            )
        }
    }

    /**
     * Called with a view type produced by getItemViewType, so the index is always a valid ordinal.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = factory.createViewHolder(ExploreSectionListItemType.entries[viewType], parent)
}
