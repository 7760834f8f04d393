/*
 * Builds the row holder for each explore item type: every branch inflates that type's view binding
 * with the parent's context and wraps it in the matching holder class. ExploreCarouselAdapter
 * calls this from onCreateViewHolder and later casts the holder back by the same type. Each
 * pairing here must therefore agree with the adapter's casts, or that row stays unbound.
 */
package app.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HighlightedBinding
import app.ui.binding.HighlightedHeaderBinding
import app.ui.binding.IconLabelBinding
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.ListRowBinding
import com.calnonia.model.explore.ExploreCarouselListItemType
import explore.ExploreColorHeaderViewHolder
import explore.ExploreHeaderViewHolder
import explore.ExploreHighlightedHeaderViewHolder
import explore.ExploreHighlightedSectionViewHolder
import explore.ExploreSectionViewHolder
import explore.PositionsViewHolder

class ExploreViewHolderFactory {

    fun createViewHolder(type: ExploreCarouselListItemType, parent: ViewGroup): RecyclerView.ViewHolder {
        // Every entry of ExploreCarouselListItemType has a branch that returns, so adding an entry
        // needs a branch here as well as one in the adapter's bind switch.
        when (type) {
            ExploreCarouselListItemType.NORMAL -> {
                // Passing parent with attachToParent false lets the inflated root take layout
                // params from the RecyclerView while RecyclerView adds the view itself. Attaching
                // it here would give the view a parent before RecyclerView tries to add it.
                val itemBinding = ListRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExploreSectionViewHolder(itemBinding)
            }

            ExploreCarouselListItemType.SEEMORE -> {
                val itemBinding = IconLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExploreColorHeaderViewHolder(itemBinding)
            }

            ExploreCarouselListItemType.POSITIONS -> {
                val itemBinding = ItemDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PositionsViewHolder(itemBinding)
            }

            ExploreCarouselListItemType.HIGHLIGHTED -> {
                val itemBinding = HighlightedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExploreHighlightedSectionViewHolder(itemBinding)
            }

            ExploreCarouselListItemType.HEADER -> {
                val itemBinding = IconTextRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExploreHeaderViewHolder(itemBinding)
            }

            // HEADER_HIGHLIGHTED gets its own binding and holder rather than a restyled HEADER
            // row, matching the adapter's separate bind call that passes onSeeMore.
            ExploreCarouselListItemType.HEADER_HIGHLIGHTED -> {
                val itemBinding = HighlightedHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExploreHighlightedHeaderViewHolder(itemBinding)
            }
        }

    }

}
