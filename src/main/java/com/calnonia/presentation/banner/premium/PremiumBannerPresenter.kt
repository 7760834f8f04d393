/*
 * Holds the current banner, relays clicks to the view and reports banner impressions through
 * TrackBannerViewUseCase. Impressions are throttled per banner id: a repeat within two seconds of
 * the last recorded one is dropped. After a reported impression the view is told, so it can log it
 * elsewhere.
 */
package com.calnonia.presentation.banner.premium

import com.calnonia.model.banner.ContentCardModel
import app.analytics.BasePresenter
import app.common.resultkit.BaseUseCase
import app.common.resultkit.log
import domain.analytics.TrackBannerViewUseCase

class PremiumBannerPresenter(
    private val trackBannerViewUseCase: TrackBannerViewUseCase
) : BasePresenter<PremiumBannerPresenter.PremiumBannerView>() {

    private var banner: ContentCardModel? = null
    /**
     * Maps banner id to the last time an impression was tracked; a missing banner or id shares one
     * fallback key.
     */
    private var lastTrackedTimes = mutableMapOf<String, Long>()

    fun setBanner(banner: ContentCardModel?) {
        this.banner = banner
    }

    fun onBannerClicked(card: ContentCardModel, source: String?) {
        view?.openBanner(card, source)
    }

    fun trackImpression() {
        val now = System.currentTimeMillis()
        // A stored time of 0 means never tracked. Example: tracked at 10000 ms, resumed at 11500
        // gives 1500 ≤ 2000, so it is skipped; at 12500 it is 2500 and is tracked.
        val last = lastTrackedTimes[banner?.id.orEmpty()] ?: 0L

        // Skip repeated impressions of the same banner within two seconds
        if (last != 0L && (now - last) <= 2000L) return

        banner?.let { card ->
            trackBannerViewUseCase(params = TrackBannerViewUseCase.ViewParams(card = card)) {
                it.log("BI_EVENTS")
            }
            view?.onBannerTracked(card)
        }

        // Stored even when there is no banner, under the shared fallback key.
        lastTrackedTimes[banner?.id.orEmpty()] = System.currentTimeMillis()
    }

    interface PremiumBannerView {
        fun openBanner(
            banner: ContentCardModel,
            source: String?
        )

        fun onBannerTracked(card: ContentCardModel?)
    }
}
