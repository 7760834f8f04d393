/*
 * Shows the first card of an explore banner item in the banner view, passes the card's clicks and
 * their link to the caller, and sizes the view from the card's ratio.
 */
package explore2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerBinding4
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.explore.ExploreBannerItem

class BannerViewHolder(
    private val itemBinding: BannerBinding4
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bindBanner(
        exploreBannerItem: ExploreBannerItem,
        onBannerClicked: (ContentCardModel, String?) -> Unit,
    ) {
        // An empty list binds nothing, and the view is not resized.
        val banner = exploreBannerItem.list.getOrNull(0)
        if (banner != null) {
            itemBinding.banner.bind(
                card = banner,
                navigationEvent = { bannerModel, link ->
                    onBannerClicked(banner, link)
                }
            )
            val cl = itemBinding.banner.layoutParams as ConstraintLayout.LayoutParams
            cl.dimensionRatio = banner.validRatio()
        }
    }
}
