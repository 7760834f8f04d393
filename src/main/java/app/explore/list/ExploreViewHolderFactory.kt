/*
 * Builds the view holder for each list item type by inflating that type's binding and wrapping it
 * in the matching holder class. Each view is inflated against the parent without being attached,
 * leaving attachment to the RecyclerView. Because the when is an expression over the enum, it must
 * cover every type, so adding a new type fails to compile until it gets a branch here.
 */
package app.explore.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.explore.ExploreSectionListItemType
import explore2.BannerViewHolder
import explore2.CarouselViewHolder
import explore2.HighlightedCarouselViewHolder
import explore2.SearchButtonViewHolder
import app.ui.binding.SearchBarBinding
import app.ui.binding.BannerBinding4
import app.ui.binding.ExploreCarouselBinding
import app.ui.binding.HighlightedCarouselItemBinding

/** Creates the view holder for each [ExploreSectionListItemType]. */
class ExploreViewHolderFactory {
    /**
     * Called from the adapter's onCreateViewHolder with the type decoded from the view type's
     * ordinal.
     */
    fun createViewHolder(
        type: ExploreSectionListItemType,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return when (type) {
            // Passing the parent while not attaching still lets the layout's root parameters be
            // resolved against it.
            ExploreSectionListItemType.SEARCH -> SearchButtonViewHolder(SearchBarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ExploreSectionListItemType.BANNER ->
                BannerViewHolder(
                    BannerBinding4.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            ExploreSectionListItemType.NORMAL ->
                CarouselViewHolder(
                    ExploreCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            ExploreSectionListItemType.HIGHLIGHTED ->
                HighlightedCarouselViewHolder(
                    HighlightedCarouselItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
        }
    }
}
