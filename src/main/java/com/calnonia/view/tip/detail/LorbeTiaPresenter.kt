/*
 * Binds one match forecast row of a tip to a passive view. bind sets highlight, divider, match,
 * market, pick and odds, then shows either a countdown to the match start or the start date plus a
 * result icon. shouldShowCountdown makes that choice, and the countdown text uses the most
 * specific wording for how far away the start is. All output goes through the nullable view, so
 * binding while detached does nothing.
 */
package com.calnonia.view.tip.detail

import android.os.CountDownTimer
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

class LorbeTiaPresenter {

    interface LorbeTiaPresenterView {
        fun setTimeLessThanOneHour(minutes: Long)
        fun setTimeToday(hourAndMinute: String)
        fun setTimeTomorrow(hourAndMinute: String)
        fun showPending()
        fun setCompleteDateForTip(dateTime: String)
        fun setMatchInfo(matchName: String, competitionName: String, sport: String)
        fun setForecast(matchForecast: MatchForecast)
        fun setPick(pick: String?)
        fun setOdds(odds: String?)
        fun hideOdds()
        fun setDividerVisible(visible: Boolean)
        fun showWon()
        fun showLost()
        fun showHalfWon()
        fun showHalfLost()
        fun showCanceled()
        fun showVoid()
        fun showUndetermined()
        fun showHighlight()
        fun hideHighlight()
    }

    private var timers: MutableList<CountDownTimer> = mutableListOf()
    private var view: LorbeTiaPresenterView? = null

    fun attach(view: LorbeTiaPresenterView) {
        this.view = view
    }

    fun detach() {
        this.view = null
    }

    fun bind(
        tip: Tip,
        matchForecast: MatchForecast,
        match: Match,
        highlighted: Boolean,
        isLast: Boolean,
        isOnly: Boolean
    ) {
        if (highlighted) view?.showHighlight() else view?.hideHighlight()

        // The last row gets no divider below it.
        view?.setDividerVisible(!isLast)
        view?.setMatchInfo(
            matchName = match.matchName,
            competitionName = match.formatMatchTitle(),
            sport = match.correctSport
        )
        view?.setForecast(matchForecast)
        view?.setPick(matchForecast.pick)

        runIfFalse(isOnly,
            doIf = { view?.setOdds(matchForecast.formatOdds(tip.formatOddSelected)) },
            doElse = { view?.hideOdds() }
        )

        // Returning here leaves the result icon untouched, so rows still counting down show only
        // timing text.
        if (shouldShowCountdown(tip, matchForecast)) {
            showCountdown(match.startDate)
            return
        }

        showStartDate(match.startDate)

        when (matchForecast.resultType(tip.result)) {
            // An undefined forecast result shows as undetermined once the whole tip is finished,
            // otherwise as pending.
            TipResult.UNDEFINED -> if (tip.isFinished()) view?.showUndetermined() else view?.showPending()
            TipResult.WON -> view?.showWon()
            TipResult.LOST -> view?.showLost()
            TipResult.CANCELED -> view?.showCanceled()
            TipResult.VOID -> view?.showVoid()
            TipResult.HALF_WON -> view?.showHalfWon()
            TipResult.HALF_LOST -> view?.showHalfLost()
        }
    }

    private fun showStartDate(startDate: String?) {
        startDate?.let {
            val date = it.parseDate().time.formatFullDateTime()
            view?.setCompleteDateForTip(date)
        }
    }

    /**
     * && binds tighter than ||, so isTimer && !isUnlocked() is one more alternative alongside
     * free, purchased or owned.
     */
    private fun shouldShowCountdown(tip: Tip, matchForecast: MatchForecast) =
        matchForecast.notValidResult(tip.result) && (tip.isFree() || tip.purchased() || tip.owned() || tip.isTimer() && !tip.isUnlocked())

    private fun showCountdown(startDate: String?) {
        val millis = startDate?.millisFromNowIso() ?: 0L
        val date = startDate.parseDate()

        // Order matters: a past start shows pending before the one-hour test, and the today and
        // tomorrow checks only see starts more than an hour away.
        when {
            millis < 0 -> {
                view?.showPending()
            }
            millis <= 3600000 -> {
                // Integer division truncates to whole minutes: 1,799,999 ms gives 29, and exactly
                // 3,600,000 gives 60.
                view?.setTimeLessThanOneHour(millis / (1000 * 60))
                return
            }
            date.time.isToday() -> {
                view?.setTimeToday(date.time.formatHourMinute())
            }
            date.time.isTomorrow() -> {
                view?.setTimeTomorrow(date.time.formatHourMinute())
            }
            else -> {
                view?.setCompleteDateForTip(date.time.formatFullDateTime())
            }
        }
    }

}
