/*
 * Keeps the tip shown on the close live correction screen and turns the user's chosen correction
 * into a view call, with or without the tip's rate. Every view call is made through a nullable
 * view, so it is skipped when no view is attached. showTip has to run before onCorrectionSelected,
 * because the tip is read there.
 */
package com.calnonia.presentation.tips.close.live

import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionLiveBundle
import com.calnonia.model.tip.correct.CorrectionType
import app.analytics.BasePresenter
import analytics.usecase.TrackErrorUseCase

class CloseLiveCorrectionPresenter(private val trackErrorUseCase: TrackErrorUseCase) : BasePresenter<CloseLiveCorrectionPresenter.CloseCorrectionView>() {

    /**
     * Set only by showTip; reading it earlier, as onCorrectionSelected does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tip: Tip

    interface CloseCorrectionView {
        fun displayTip(tip: Tip)
        fun showErrorState()
        fun showCorrectionWithRate(correctionLiveBundle: CorrectionLiveBundle)
        fun showCorrectionWithoutRate(correctionLiveBundle: CorrectionLiveBundle)
        fun clearView()
    }

    fun showTip(tip: Tip) {
        this.tip = tip
        view?.clearView()
        view?.displayTip(tip)
    }

    /**
     * Retrying reloads nothing; it ends in the same error state as reportMissingTip.
     */
    fun retry() {
        reportMissingTip()
    }

    fun reportMissingTip() {
        view?.showErrorState()
    }


    fun onCorrectionSelected(correctionType: CorrectionType) {
        // A missing or zero rate opens the correction without a rate
        if (tip.rate == null || tip.rate == 0.0f) {
            // For example, a rate of null or 0.0f gives CorrectionLiveBundle(correctionType)
            // alone, while a rate of 1.5f is passed as the bundle's second argument.
            view?.showCorrectionWithoutRate(
                CorrectionLiveBundle(
                    correctionType
                )
            )
        } else
            view?.showCorrectionWithRate(
                CorrectionLiveBundle(
                    correctionType,
                    tip.rate
                )
            )
    }


    /**
     * onTracked is not called directly here but from the trailing lambda given to trackError, with
     * a fixed message and a null third argument.
     */
    fun trackCorrectionError(onTracked: () -> Unit) {
        trackError(
            trackErrorUseCase,
            "CloseTipCorrectMatchPresenter TIP NULL",
            null
        ) {
            onTracked()
        }
    }
}
