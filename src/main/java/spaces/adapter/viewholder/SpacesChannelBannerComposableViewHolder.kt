/*
 * Shows a content-card banner as Compose content in a RecyclerView item, sizing it in two places.
 * The host view's constraint dimension ratio comes from validRatio, and the inner Box's aspect
 * ratio comes from validRatioComposable. Clicks go straight to onBannerClick.
 */
package spaces.adapter.viewholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.ui.BannerViewComposable
import app.ui.binding.ComposeHostBinding
import com.calnonia.model.banner.ContentCardModel

class SpacesChannelBannerComposableViewHolder(private val itemBinding: ComposeHostBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(
        banner: ContentCardModel,
        onBannerClick: (ContentCardModel, String?) -> Unit
    ) {
        // The cast requires the compose view to sit in a ConstraintLayout, and the ratio is
        // written into its existing params object.
        val lp = itemBinding.composeView.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = banner.validRatio()
        itemBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        itemBinding.composeView.setContent {
            Box(
                modifier = Modifier
                    .aspectRatio(banner.validRatioComposable())
            ) {
                // Only the banner and the click callback are supplied, and the three middle
                // arguments are null.
                BannerViewComposable(
                    banner,
                    null,
                    null,
                    null,
                    onBannerClick
                )
            }
        }
    }
}
