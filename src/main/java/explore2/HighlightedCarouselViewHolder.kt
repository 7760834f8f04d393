/*
 * Binds an explore section's data into a highlighted carousel view, with its divider hidden and
 * the caller's see-more, click and follow callbacks passed through unchanged.
 */
package explore2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HighlightedCarouselItemBinding
import com.calnonia.model.explore.ExploreSection
import com.calnonia.presentation.explore.view.ExploreCarouselHighlightedView

class HighlightedCarouselViewHolder(
    private val itemBinding: HighlightedCarouselItemBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bindSection(
        exploreSection: ExploreSection,
        onSeeMore: (String) -> Unit,
        onClick: (String, String, Int) -> Unit,
        onFollow: (String, String, Int) -> Unit,
    ) {
        // No title flag is passed, so the view's default decides the title.
        itemBinding.carousel.bind(
            model = exploreSection.data,
            onSeeMore = onSeeMore,
            onClick = onClick,
            onFollow = onFollow,
            showDivider = false,
        )
    }
}
