/*
 * Holds the current content-card banners and logs an impression when one is shown. setBanners must
 * run first, because a shown card is logged only if its id matches a stored card.
 */
package banner

import androidx.lifecycle.ViewModel
import com.calnonia.model.banner.ContentCardModel

class BannerViewModel: ViewModel() {

    private val banners = mutableListOf<ContentCardModel>()

    private fun ContentCardModel.matchesId(card: ContentCardModel?): Boolean {
        return id == card?.id
    }

    fun logBannerImpression(cardModelParam: ContentCardModel?) {
        // When no stored card matches, nothing is logged.
        val buttonCtaModel = banners.firstOrNull { it.matchesId(cardModelParam) }
        buttonCtaModel?.logImpression()
    }

    /** logBannerImpression under the name the banner pages call it by. */
    fun onBannerShown(event: ContentCardModel?) = logBannerImpression(event)

    fun setBanners(premiumBanners: List<ContentCardModel>) {
        // Clearing first makes this a replacement, so cards from an earlier list stop logging.
        banners.clear()
        banners.addAll(premiumBanners)
    }
}
