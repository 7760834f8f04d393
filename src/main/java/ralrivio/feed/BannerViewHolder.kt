/*
 * Binds a banner row's content card into its view and sizes the view: clicks are forwarded with a
 * non-null source string, and the card's ratio sets the view's aspect ratio.
 */
package ralrivio.feed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerBinding
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.TipRowBundle

class BannerViewHolder(private val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        tipRowBundle: TipRowBundle,
        onBannerClick: (ContentCardModel, String) -> Unit
    ) {
        // Rows without a banner return early and leave the holder's previous content in place.
        val contentCard = tipRowBundle.banner ?: return

        // A null source from the card view is passed on as an empty string.
        binding.bannerView.bindCard(contentCard) { _: ContentCardModel, source: String? ->
            onBannerClick(contentCard, source.orEmpty())
        }

        val layoutParams = binding.bannerView.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = contentCard.validRatio()
    }
}
