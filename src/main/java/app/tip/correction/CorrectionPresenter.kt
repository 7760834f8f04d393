/*
 * Turns a CorrectionBundle into calls on the attached CorrectionView. It sends match info,
 * forecast and pick first, then exactly one status method chosen by the bundle's correction type.
 * When no view is attached every call is skipped, so present has no effect.
 */
package app.tip.correction

import app.tip.status.formatMatchTitle
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionType

class CorrectionPresenter {
    interface CorrectionView {
        fun setPick(pick: String?)
        fun setForecast(forecast: MatchForecast)
        fun setMatchInfo(teams: String, competition: String, sport: String)
        fun showVoid()
        fun showCanceled()
        fun showWon()
        fun showLost()
        fun showUnknown()
        fun showHalfWon()
        fun showHalfLost()
    }

    /**
     * Nullable so detach can release the view, and every call goes through a safe call.
     */
    private var view: CorrectionView? = null

    fun attach(view: CorrectionView) {
        this.view = view
    }

    fun detach() {
        this.view = null
    }

    fun present(bundle: CorrectionBundle) {
        bundle.match.let { match ->
            view?.setMatchInfo(
                match.matchName,
                match.formatMatchTitle(),
                match.correctSport
            )
        }

        view?.setForecast(bundle.matchForecast)
        view?.setPick(bundle.matchForecast.pick)

        // Covers every CorrectionType plus null. A bundle whose type is null shows the unknown
        // status instead of throwing.
        when (bundle.type) {
            CorrectionType.VOID -> {
                view?.showVoid()
            }
            CorrectionType.CANCELED -> {
                view?.showCanceled()
            }
            CorrectionType.WON -> {
                view?.showWon()
            }
            CorrectionType.LOST -> {
                view?.showLost()
            }
            CorrectionType.HALF_WON -> {
                view?.showHalfWon()
            }
            CorrectionType.HALF_LOST -> {
                view?.showHalfLost()
            }
            null -> {
                view?.showUnknown()
            }
        }
    }
}
