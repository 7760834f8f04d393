/*
 * Loads a tip by id in the view-model scope and tells the attached View what to show. It sends the
 * tip itself, then either the live screen or the correction-match screen, or an error. A missing
 * tip is reported with its id and ends in showErrorAndClose.
 */
package com.calnonia.presentation.tips.close

import analytics.usecase.TrackErrorUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import com.calnonia.model.tip.Tip
import app.common.resultkit.fold
import app.tip.request.GetTipByIdUseCase

class CloseTipPresenter(
    private val getLocalTipByIdUseCase: GetTipByIdUseCase,
    private val trackErrorUseCase: TrackErrorUseCase
) : BasePresenter<CloseTipPresenter.View>() {
    private lateinit var tipId: String
    private var tip: Tip? = null

    fun loadTip(tipId: String) {
        // The id is stored before the request so the null-tip error report can include it.
        this.tipId = tipId
        getLocalTipByIdUseCase.execute(viewModelScope, tipId) {
            it.fold(::onTipLoadFailed, ::onTipLoaded)
        }
    }

    private fun onTipLoadFailed(exception: Exception) {
        view?.onError(exception)
    }

    private fun onTipLoaded(loaded: Tip?) {
        applyTip(loaded)
    }

    private fun applyTip(tip: Tip?) {
        if (tip != null) {
            this.tip = tip
            // showTip has to come before the branch, because showCorrectionMatch reads the view
            // model that showTip fills.
            view?.showTip(tip)
            if (tip.isLive()) {
                view?.showLiveTip()
            } else {
                view?.showCorrectionMatch()
            }
        } else {
            trackError(
                trackErrorUseCase,
                "CloseTipPresenter TIP NULL",
                null,
                mapOf(
                    Pair("", tipId)
                )
            )
            view?.showErrorAndClose()
        }
    }

    interface View {
        fun onError(error: Throwable)
        fun showErrorAndClose()
        fun showTip(tip: Tip)
        fun showLiveTip()
        fun showCorrectionMatch()
    }
}
