/*
 * Turns a tip, its match forecast and its match into calls on a passive row view. The view is held
 * only between attachView and detachView, and every call goes through view?., so bind sets nothing
 * unless a view is attached. bind fills the divider, match info, market, pick, odds and
 * background. It then shows either a countdown to the match start, when canShowForecast holds, or
 * the full start date plus an icon for the tip's result.
 */
package app.forecast

import app.audio3.daysBetween
import app.audio3.formatFullDateTime
import app.audio3.formatHourMinute
import app.audio3.isToday
import app.audio3.isTomorrow
import app.audio3.millisFromNowIso
import app.audio3.parseDate
import app.tip.status.formatMatchTitle
import app.tip.status.formatOdds
import app.tip.status.isFinished
import app.tip.status.isUnlocked
import app.tip.status.runIfFalse
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipResult

class ForecastTipPresenter {
    private var view: ForecastTipPresenterView? = null

    private fun bindStartTime(matchStartDate: String?) {
        // A null date becomes 0, which the when below treats as less than an hour with 0 minutes.
        val startMatchMillis = matchStartDate?.let { matchStartDate.millisFromNowIso() } ?: 0L
        val startDate = matchStartDate.parseDate()

        when {
            startMatchMillis < 0 -> view?.showStartUnknown()
            // 3,600,000 ms is one hour, and minutes use integer division, so 1,500,000 ms shows 25
            // and 59,999 ms shows 0.
            startMatchMillis <= 60 * 60 * 1000 -> {
                val minutes = startMatchMillis / (60 * 1000)
                view?.setTimeLessThanOneHour(minutes = minutes)
            }
            // Past an hour, today is checked before tomorrow, and anything later falls through to
            // a whole-day count.
            isToday(startDate.time) -> {
                val hourAndMinute = startDate.time.formatHourMinute()
                view?.setTimeToday(hourAndMinute)
            }
            isTomorrow(startDate.time) -> {
                val hourAndMinute = startDate.time.formatHourMinute()
                view?.setTimeTomorrow(hourAndMinute)
            }
            else -> {
                val days = daysBetween(startDate.time).toString()
                view?.setStartInNDays(days)
            }
        }
    }

    /**
     * With a null date no view call is made, so the time text keeps whatever it last showed.
     */
    private fun bindCompleteDate(matchStartDate: String?) {
        matchStartDate?.let {
            val startDate = matchStartDate.parseDate()
            val completeDate = startDate.time.formatFullDateTime()
            view?.setCompleteDateForTip(completeDate)
        }
    }

    /**
     * True only when notValidResult accepts the tip's result and the tip is free, purchased,
     * owned, or a timer tip that is not yet unlocked.
     */
    private fun canShowForecast(
        tip: Tip,
        matchForecast: MatchForecast,
    ): Boolean =
        matchForecast.notValidResult(tip.result) && (
            tip.isFree() ||
                tip.purchased() ||
                tip.owned() ||
                (tip.isTimer() && !tip.isUnlocked())
        )

    fun attachView(view: ForecastTipPresenterView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun bind(
        tip: Tip,
        matchForecast: MatchForecast,
        tipMatch: Match,
        highlighted: Boolean,
        isLastItem: Boolean,
        showOddsSelection: Boolean,
    ) {
        // The last row of a list gets no divider.
        view?.setDividerVisible(!isLastItem)

        view?.setMatchInfo(
            matchName = tipMatch.matchName,
            competitionName = tipMatch.formatMatchTitle(),
            sport = tipMatch.correctSport,
        )

        view?.setForecastResult(matchForecast)

        view?.setForecastTip(matchForecast.pick.orEmpty())

        // showOddsSelection decides, through runIfFalse, between showing the formatted selected
        // odds and hiding the odds field.
        runIfFalse(
            showOddsSelection,
            {
                view?.setOdds(matchForecast.formatOdds(tip.formatOddSelected))
            },
            {
                view?.hideOdds()
            },
        )

        if (highlighted) {
            view?.setHighlightedBackground()
        } else {
            view?.setDefaultBackground()
        }

        // The two branches are exclusive: tips that pass canShowForecast get a countdown, and the
        // rest get the full date followed by the result icon.
        if (canShowForecast(tip, matchForecast)) {
            bindStartTime(tipMatch.startDate)
        } else {
            bindCompleteDate(tipMatch.startDate)

            when (matchForecast.resultType(tip.result)) {
                TipResult.UNDEFINED -> {
                    // An undefined result on a finished tip shows the pending icon; on an
                    // unfinished tip the time text reads start unknown.
                    if (tip.isFinished()) {
                        view?.showPendingIcon()
                    } else {
                        view?.showStartUnknown()
                    }
                }
                TipResult.WON -> view?.showWonIcon()
                TipResult.LOST -> view?.showLostIcon()
                TipResult.CANCELED -> view?.showCanceledIcon()
                TipResult.VOID -> view?.showVoidIcon()
                TipResult.HALF_WON -> view?.showHalfWonIcon()
                TipResult.HALF_LOST -> view?.showHalfLostIcon()
            }
        }
    }

    /**
     * Implemented by ForecastTipView, where each method maps to one change on the bound widgets.
     */
    interface ForecastTipPresenterView {
        fun showWonIcon()

        fun setForecastTip(text: String)

        fun setForecastResult(matchForecast: MatchForecast)

        fun setMatchInfo(
            matchName: String,
            competitionName: String,
            sport: String,
        )

        fun showHalfWonIcon()

        fun showLostIcon()

        fun showStartUnknown()

        fun showPendingIcon()

        fun setOdds(text: String)

        fun setDividerVisible(isVisible: Boolean)

        fun hideOdds()

        fun setHighlightedBackground()

        fun showCanceledIcon()

        fun setDefaultBackground()

        fun showVoidIcon()

        fun setCompleteDateForTip(dateTime: String)

        fun setStartInNDays(days: String)

        fun setTimeLessThanOneHour(minutes: Long)

        fun setTimeToday(hourAndMinute: String)

        fun setTimeTomorrow(hourAndMinute: String)

        fun showHalfLostIcon()
    }
}
