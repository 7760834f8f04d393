/*
 * Offers the same banner click and impression tracking as BannerLogic, but as a lifecycle
 * ViewModel with no view attached. Each call passes its arguments to a tracking use case whose
 * result is only logged, and impressions also call the card's logImpression.
 */
package com.calnonia.view.banner

import domain.analytics.TrackBannerClickUseCase
import domain.analytics.TrackBannerViewUseCase
import androidx.lifecycle.ViewModel
import com.calnonia.model.banner.ContentCardModel
import app.common.resultkit.Result
import app.common.resultkit.BaseUseCase
import app.common.resultkit.log

class BannerTrackingViewModel(
    private val trackBannerViewUseCase: TrackBannerViewUseCase,
    private val trackBannerClickUseCase: TrackBannerClickUseCase,
) : ViewModel() {
    /**
     * Tags match BannerLogic's, so both paths log under the same names.
     */
    private fun logViewEvent(it: Result<Unit>) = it.log("BI_EVENTS")
    private fun logClickEvent(it: Result<Unit>) = it.log("trackBannerClickUseCase")

    fun trackClick(
        clickedBanner: ContentCardModel,
        source: String?,
        tipId: String?,
        url: String?,
        placement: String?,
    ) {
        trackBannerClickUseCase.execute(
            params = TrackBannerClickUseCase.ClickParams(
                clickedBanner,
                source,
                tipId,
                url,
                placement,
            ),
            onResult = ::logClickEvent
        )
    }

    fun trackImpression(
        card: ContentCardModel,
        placement: String?,
        source: String?,
        tipId: String?,
    ) {
        trackBannerViewUseCase.execute(
            params = TrackBannerViewUseCase.ViewParams(card, source, tipId, placement),
            onResult = ::logViewEvent
        )
        // Called without waiting on or checking the use case's result.
        card.logImpression()
    }

}
