/*
 * Keeps the banner of one fragment and reports its views through TrackBannerViewUseCase, dropping
 * repeats that come too quickly. Clicks and impressions are forwarded to the attached Host.
 * setBanner must run before trackImpression, or nothing is tracked.
 */
package com.calnonia.presentation.spaces.adapter.pager

import app.analytics.BasePresenter
import com.calnonia.model.banner.ContentCardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.common.resultkit.BaseUseCase
import app.common.resultkit.log
import domain.analytics.TrackBannerViewUseCase

@HiltViewModel
class SpacesPremiumBannerViewModel @Inject constructor(
    private val trackBannerViewUseCase: TrackBannerViewUseCase,
) : BasePresenter<SpacesPremiumBannerViewModel.Host>() {

    private var banner: ContentCardModel? = null
    /**
     * Keyed by banner id, with an empty key when no banner is set. Each value is the time in
     * milliseconds of the last impression that passed the throttle.
     */
    private var impressionTimestamps = mutableMapOf<String, Long>()

    fun setBanner(banner: ContentCardModel?) {
        this.banner = banner
    }

    fun onBannerClick(banner: ContentCardModel, id: String?) {
        view?.openBanner(banner, id)
    }

    fun trackImpression() {
        val now = System.currentTimeMillis()
        // A missing entry gives 0, which counts as never shown. Example: last at 10000 and now
        // 11500 gives 1500, which is skipped; now 12500 gives 2500, which is tracked.
        val lastShownTime = impressionTimestamps[banner?.id ?: ""] ?: 0L
        val timeSinceLast = now - lastShownTime

        // Skip repeated impressions of the same banner within two seconds
        if (lastShownTime != 0L && timeSinceLast <= 2000L) {
            return
        }

        banner?.let { banner ->
            val params = TrackBannerViewUseCase.ViewParams(banner)
            trackBannerViewUseCase(params = params) {
                it.log(name = "BI_EVENTS")
            }

            // If no host is attached, the analytics call above still runs, but the activity-level
            // event is not sent.
            view?.onBannerImpression(banner)
        }

        // This is stored even when no banner is set.
        impressionTimestamps[banner?.id ?: ""] = System.currentTimeMillis()
    }

    interface Host {
        fun openBanner(banner: ContentCardModel, id: String?)
        fun onBannerImpression(model: ContentCardModel)
    }
}
