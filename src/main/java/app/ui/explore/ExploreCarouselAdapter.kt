/*
 * Shows a fixed list of explore items in a RecyclerView, each drawn by a holder chosen by the
 * item's type. The type's ordinal serves as the view type: getItemViewType emits it,
 * onCreateViewHolder turns it back into the type and asks the factory for a holder, and
 * onBindViewHolder casts that holder and fills it with the item, the flags and the callbacks given
 * at construction.
 */
package app.ui.explore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.explore.ExploreCarouselListItem
import com.calnonia.model.explore.ExploreCarouselListItemType
import com.calnonia.model.explore.ExploreHeaderItem
import com.calnonia.model.explore.ExploreHighlightedHeaderItem
import com.calnonia.model.explore.ExploreSectionDataItem
import com.calnonia.model.explore.ExploreSectionDataItemHighlighted
import com.calnonia.model.explore.ExploreSectionDataItemPositions
import explore.ExploreColorHeaderViewHolder
import explore.ExploreHeaderViewHolder
import explore.ExploreHighlightedHeaderViewHolder
import explore.ExploreHighlightedSectionViewHolder
import explore.ExploreSectionViewHolder
import explore.PositionsViewHolder

/**
 * dataSet is read by index and never changed here, so the positions RecyclerView sees stay fixed.
 * showFollowButton goes to NORMAL, POSITIONS and HIGHLIGHTED rows, while showSeeMore and
 * sectionTitle reach only the SEEMORE row.
 */
class ExploreCarouselAdapter(
    private val factory: ExploreViewHolderFactory = ExploreViewHolderFactory(),
    private val showFollowButton: Boolean = false,
    private val showSeeMore: Boolean = false,
    private val sectionTitle: String? = null,
    private val dataSet: List<ExploreCarouselListItem>,
    private val onClick: (String) -> Unit,
    private val onSeeMore: () -> Unit,
    private val onFollow: (String) -> Unit,
    private val onRandom: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The highlighted carousel's form: the see-more row takes seeMoreColor and the highlighted
     * look, and follow buttons show when the carousel has its header.
     */
    constructor(
        onClick: (String) -> Unit,
        onClickSeeMore: () -> Unit,
        onFollowClick: (String) -> Unit,
        onClickRandomSeeMore: () -> Unit,
        items: List<ExploreCarouselListItem>,
        isHeader: Boolean,
        isHighlighted: Boolean,
        seeMoreColor: String?,
    ) : this(
        showFollowButton = isHeader,
        showSeeMore = isHighlighted,
        sectionTitle = seeMoreColor,
        dataSet = items,
        onClick = onClick,
        onSeeMore = onClickSeeMore,
        onFollow = onFollowClick,
        onRandom = onClickRandomSeeMore,
    )


    override fun getItemCount() = dataSet.size

    /**
     * The ordinal round-trips through the entries lookup in onCreateViewHolder, so a HEADER item
     * gives HEADER.ordinal and comes back as HEADER.
     */
    override fun getItemViewType(position: Int): Int {
        return dataSet[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSet[position]

        // Each branch hard-casts the item to the class its type implies, so an item whose type
        // disagrees with its class throws here. A holder of the wrong class only makes the safe
        // cast yield null, and that row is left unbound.
        when (item.type) {
            ExploreCarouselListItemType.NORMAL -> {
                val viewHolder = (holder as? ExploreSectionViewHolder)
                viewHolder?.bind(item as ExploreSectionDataItem, showFollowButton, onClick, onFollow)
            }

            ExploreCarouselListItemType.SEEMORE -> {
                val viewHolder = (holder as? ExploreColorHeaderViewHolder)
                // From the secondary constructor, sectionTitle is the seeMoreColor argument and
                // the highlighted flag is isHighlighted.
                viewHolder?.bind(sectionTitle,
                    onClick = onSeeMore,
                    highlighted = showSeeMore)
            }

            ExploreCarouselListItemType.POSITIONS -> {
                val viewHolder = (holder as? PositionsViewHolder)
                viewHolder?.bind(item as ExploreSectionDataItemPositions, showFollowButton, onClick, onFollow)
            }

            ExploreCarouselListItemType.HIGHLIGHTED -> {
                val viewHolder = (holder as? ExploreHighlightedSectionViewHolder)
                viewHolder?.bind(item as ExploreSectionDataItemHighlighted, showFollowButton, onClick, onFollow)
            }

            ExploreCarouselListItemType.HEADER -> {
                val viewHolder = (holder as? ExploreHeaderViewHolder)
                viewHolder?.bind(item as ExploreHeaderItem, onRandom)
            }

            ExploreCarouselListItemType.HEADER_HIGHLIGHTED -> {
                val viewHolder = (holder as? ExploreHighlightedHeaderViewHolder)
                // The highlighted header reuses onSeeMore, the same callback as the SEEMORE row,
                // while the plain header gets onRandom.
                viewHolder?.bind(item as ExploreHighlightedHeaderItem, onSeeMore)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return factory.createViewHolder(ExploreCarouselListItemType.entries[viewType], parent)
    }

}
