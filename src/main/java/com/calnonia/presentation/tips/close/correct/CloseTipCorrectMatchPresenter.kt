/*
 * Drives one step of a match-by-match tip correction. setup stores the tip, correction bundle and
 * edit mode, then sends the view the match with the forecast's match id, the pick, the forecast,
 * the odds formatted for the tip and the reformatted start date. applyCorrectionType copies the
 * bundle with the chosen type and picks the next screen from the edit mode and the bundle's
 * position. goBack and retry use the same stored state to choose between leaving the flow and
 * returning to the previous match.
 */
package com.calnonia.presentation.tips.close.correct

import analytics.usecase.TrackErrorUseCase
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionType
import app.audio3.formatFullDateTime
import app.audio3.parseDate
import app.analytics.BasePresenter
import app.tip.status.formatOdds

class CloseTipCorrectMatchPresenter constructor(
    private val trackErrorUseCase: TrackErrorUseCase
) : BasePresenter<CloseTipCorrectMatchPresenter.View2>() {

    private var tip: Tip? = null

    /**
     * Set only by setup, which does not run without the shared tip or the correction argument;
     * until then goBack and retry close the flow and applyCorrectionType does nothing.
     */
    private lateinit var bundle: CorrectionBundle

    /**
     * Stays false until setup runs; it makes goBack step back even from position 1, and it makes
     * applyCorrectionType return to the previous match instead of moving forward.
     */
    private var isCompleteEdit: Boolean = false

    fun setup(tip: Tip, bundle: CorrectionBundle, isCompleteEdit: Boolean) {
        this.tip = tip
        this.bundle = bundle
        this.isCompleteEdit = isCompleteEdit

        view?.setPosition(bundle.position, isCompleteEdit)

        // find yields null when the tip has no matches or none has the forecast's match id, and
        // the view then receives null.
        view?.showMatch(
            tip.matches?.find { match ->
                match.id == bundle.matchForecast.matchId
            }
        )

        // A missing pick reaches the view as an empty string.
        view?.setPick(
            bundle.matchForecast.pick.orEmpty()
        )

        view?.showForecast(
            bundle.matchForecast
        )

        view?.showOdds(
            bundle.matchForecast.formatOdds(tip.formatOddSelected)
        )

        showCompleteDate(bundle.match.startDate)
    }

    private fun showCompleteDate(startDate: String) {
        // The stored start date string is parsed and its time is formatted again as a full date
        // and time before display.
        val date = startDate.parseDate().time.formatFullDateTime()
        view?.setCompleteDateForTip(date)
    }

    fun retry() {
        goBack()
    }

    fun goBack() {
        // Position 1 is the first match: backing out of it outside a complete edit closes the
        // whole flow, as does backing out of a screen that setup never reached.
        if (!::bundle.isInitialized || bundle.position == 1 && isCompleteEdit.not()) {
            view?.finishCorrection()
        } else {
            view?.goBackToPreviousMatch()
        }
    }

    fun applyCorrectionType(type: CorrectionType) {
        if (!::bundle.isInitialized) return
        // copy leaves the stored bundle untouched, so the chosen type travels only in the bundle
        // handed to the view.
        val tempCorrectionBundle = bundle.copy(
            type = type
        )
        if (isCompleteEdit) {
            view?.goBackToPreviousMatch(tempCorrectionBundle)
        } else if (tempCorrectionBundle.position == tempCorrectionBundle.totalMatches) {
            view?.showLastMatch(tempCorrectionBundle)
        } else {
            view?.showNextMatch(tempCorrectionBundle)
        }
    }

    fun trackNullTip(onTracked: () -> Unit) {
        // A fixed message is tracked with no throwable, and onTracked runs as trackError's
        // completion callback.
        trackError(trackErrorUseCase, "CloseTipCorrectMatchPresenter TIP NULL", null) {
            onTracked()
        }
    }

    interface View2 {

        fun setPosition(position: Int?, isCompleteEdit: Boolean)

        fun setPick(pick: String)

        fun showMatch(match: Match?)

        fun showOdds(odds: String)

        fun showForecast(forecast: MatchForecast)

        fun setCompleteDateForTip(completeDate: String)

        /**
         * goBack calls this with the default null, while applyCorrectionType passes the retyped
         * bundle.
         */
        fun goBackToPreviousMatch(correctionBundle: CorrectionBundle? = null)

        fun showNextMatch(correctionBundle: CorrectionBundle)

        fun showLastMatch(correctionBundle: CorrectionBundle)

        fun finishCorrection()
    }

}
