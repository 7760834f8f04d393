/*
 * Shows premium banners as a Compose pager in a RecyclerView row; bind sets the content and
 * forwards clicks carrying the content card and a nullable portal string.
 */
package spaces.adapter.viewholder

import app.banner.ui.PremiumBannerPager
import app.ui.binding.ComposeContainerBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.PremiumBanners

class PremiumBannersViewHolder(
    private val binding: ComposeContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        banners: PremiumBanners,
        onClick: (content: ContentCardModel, portal: String?) -> Unit
    ) {
        binding.composeView.apply {
            // Ties disposal to the view tree lifecycle rather than detachment, so scrolling the
            // row off screen keeps the composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PremiumBannerPager(
                    banners = banners,
                    onClick = onClick
                )
            }
        }
    }
}
