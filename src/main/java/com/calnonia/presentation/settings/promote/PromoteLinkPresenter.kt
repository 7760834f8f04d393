/*
 * Receives the promote dialog's button clicks, asks the view to copy the matching link, then
 * records an analytics event. The event name depends on the promotion type, and its extra info
 * joins the source screen and the button.
 */
package com.calnonia.presentation.settings.promote

import com.calnonia.presentation.base.NewBasePresenter
import analytics.usecase.TrackBIEventUseCase

class PromoteLinkPresenter(private val trackBIEventUseCase: TrackBIEventUseCase) :
    NewBasePresenter<PromoteLinkPresenter.PromoteLinkView>() {

    /**
     * Both fields are lateinit, so a click before setTypeAndFrom throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedType: PromotionType

    lateinit var from: String

    fun setTypeAndFrom(promotionType: PromotionType, from: String) {
        this.selectedType = promotionType
        this.from = from
    }

    private fun trackEvent(source: String, after: () -> Unit = {}) {
        val eventName =
            if (selectedType == PromotionType.CHANNEL) "OWN_CHANNEL_SHARED" else "WEB_PREMIUM_SHARED"
        // For example, from "settings" and source "youtube" give "settings/youtube".
        val additional = "$from/$source"

        trackCustomEvent(
            trackBIEventUseCase,
            eventName,
            mapOf("additional_info" to additional),
            after
        )
    }

    interface PromoteLinkView {
        fun copyYoutubeUrl()

        fun copyRalrivioUrl()
    }

    fun onSocialClick() {
        view?.copyRalrivioUrl()

        trackEvent("social_networks")
    }

    fun onYoutubeClick() {
        (view)?.copyYoutubeUrl()

        trackEvent("youtube")
    }
}
