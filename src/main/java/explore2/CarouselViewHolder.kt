/*
 * Binds an explore section's data into a carousel view, hiding its title and divider and handing
 * the caller's see-more, click and follow callbacks straight through.
 */
package explore2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExploreCarouselBinding
import com.calnonia.model.explore.ExploreSection
import com.calnonia.presentation.explore.view.ExploreCarouselView

class CarouselViewHolder(
    private val itemBinding: ExploreCarouselBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bindSection(
        exploreSection: ExploreSection,
        onSeeMore: (String) -> Unit,
        onClick: (String, String, Int) -> Unit,
        onFollow: (String, String, Int) -> Unit,
    ) {
        // The carousel view decides what arguments each callback receives; this holder adds none.
        itemBinding.carousel.bind(
            model = exploreSection.data,
            showTitle = false,
            onSeeMore = onSeeMore,
            onClick = onClick,
            onFollow = onFollow,
            showDivider = false
        )
    }
}
