/*
 * Reports banner analytics: each click or impression on a content card goes to its tracking use
 * case, and that use case's result is only written to the log under a fixed tag. Impressions are
 * also recorded on the card itself through logImpression.
 */
package com.calnonia.view.banner

import domain.analytics.TrackBannerClickUseCase
import domain.analytics.TrackBannerViewUseCase
import com.calnonia.model.banner.ContentCardModel
import app.common.resultkit.Result
import app.common.resultkit.BaseUseCase
import app.common.resultkit.log

class BannerLogic(
    private val trackBannerViewUseCase: TrackBannerViewUseCase,
    private val trackBannerClickUseCase: TrackBannerClickUseCase,
) {
    fun attachView(view: BannerLogicView) {
        this.view = view
    }

    private var view: BannerLogicView? = null

    private fun logViewEvent(it: Result<Unit>) = it.log("BI_EVENTS")
    private fun logClickEvent(it: Result<Unit>) = it.log("trackBannerClickUseCase")

    fun trackClick(
        clickedBanner: ContentCardModel,
        source: String?,
        tipId: String?,
        url: String?,
        placement: String?
    ) {
        trackBannerClickUseCase.execute(
            params = TrackBannerClickUseCase.ClickParams(
                card = clickedBanner,
                source = source,
                tipId = tipId,
                url = url,
                placement = placement
            ),
            onResult = ::logClickEvent
        )
    }

    fun trackImpression(card: ContentCardModel, placement: String?, source: String?, tipId: String?) {
        trackBannerViewUseCase.execute(
            params = TrackBannerViewUseCase.ViewParams(card, source, tipId, placement),
            onResult = ::logViewEvent
        )
        // Runs whatever result the use case reports, since nothing here checks that result.
        card.logImpression()
    }

    interface BannerLogicView
}
