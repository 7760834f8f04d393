/*
 * Drives a tip detail screen through the attached CacheStore. bind shows odds, stake and
 * confidence, then picks one of three layouts: live without a valid result, live with one, or the
 * forecast list for tips that are not live. It may then start a countdown that calls
 * onTimerFinished when the start or unlock time arrives. View calls are null-safe, so binding
 * while detached changes no UI but still starts timers. Timers from one bind are kept in a list
 * and cancelled by the next bind.
 */
package com.calnonia.view.tip.detail

import android.os.CountDownTimer
import app.audio3.formatFullDateTimeWithSeconds
import app.audio3.formatTimeWithSeconds
import app.audio3.isToday
import app.audio3.millisFromNowIso
import app.audio3.parseDate
import app.tip.status.formatRateSmart
import app.tip.status.getDisplayOdds
import app.tip.status.isUnlocked
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipResult
import feature.flag.FeatureFlagSystem

class LiveTipPresenter {

    private var view: CacheStore? = null
    private var tip: Tip? = null
    private var featureFlags: FeatureFlagSystem? = null
    private var timers: MutableList<CountDownTimer> = mutableListOf()

    fun attach(view: CacheStore) {
        this.view = view
    }

    fun detach() {
        this.view = null
    }

    private fun cancelTimers() {
        timers.forEach { it.cancel() }
        timers.clear()
    }

    fun bind(
        tip: Tip,
        onTimerFinished: () -> Unit,
        featureFlagSystem: FeatureFlagSystem
    ) {
        // Cancelling first keeps a countdown from the previously bound tip from firing its
        // callback after another tip is shown.
        cancelTimers()
        this.tip = tip
        this.featureFlags = featureFlagSystem

        view?.setTipInfo(
            tip.getDisplayOdds(),
            tip.validStake().formatRateSmart(),
            tip.confidence
        )

        val isFree = tip.isFree
        val isLive = tip.isLive
        val isTimer = tip.isTimer
        val isAvailable = tip.availableTip()
        val isOwned = tip.owned()

        when {
            tip.notValidResult() && isLive -> {
                // Details need an available tip, but the live countdown is shown regardless.
                if (isAvailable) {
                    view?.showTipDetails(tip)
                }
                view?.resetLiveView()
                setLiveTime(tip.createdAt)
                view?.showLiveCountdown()
            }

            tip.validResult() && isLive -> {
                view?.resetLiveView()
                view?.showTipDetails(tip)
                setLiveTime(tip.createdAt)

                when (tip.resultType()) {
                    TipResult.WON -> view?.showWon()
                    TipResult.LOST -> view?.showLost()
                    TipResult.CANCELED -> view?.showCanceled()
                    TipResult.HALF_WON -> view?.showHalfWon()
                    TipResult.HALF_LOST -> view?.showHalfLost()
                    // VOID reuses the canceled display.
                    TipResult.VOID -> view?.showCanceled()
                    else -> view?.showUnknownResult()
                }
            }

            else -> {
                view?.resetForecasts()
                val tipForecasts = tip.validMatchForecasts()
                // Forecasts whose matchId has no match in tip.matches are skipped, yet the first,
                // last and only flags come from the full list: with three forecasts and no match
                // for index 0, no bound row is flagged first.
                tipForecasts.forEachIndexed { index, matchForecast ->
                    tip.matches
                        ?.firstOrNull { it.id == matchForecast.matchId }
                        ?.let { match ->
                            view?.bindForecast(
                                tip,
                                matchForecast,
                                match,
                                index == 0,
                                tipForecasts.lastIndex == index,
                                tipForecasts.count() == 1
                            )
                        }
                }

                view?.finishForecasts()
            }
        }

        when {

            (tip.notValidResult() && (isFree || tip.purchased() || isOwned)) -> {
                // Free, purchased or owned tips without a valid result count down to startedAt;
                // this case is tested first, so the branch below only sees timer tips that are
                // none of these.
                startCountdown(tip.startedAt) {
                    onTimerFinished()
                }
            }

            (tip.notValidResult() && isTimer && !isLive) -> {
                // For non-live timer tips, an unlocked tip counts down to unlockedAt and a locked
                // one to startedAt.
                when (tip.isUnlocked()) {
                    true -> startUnlockCountdown(tip.unlockedAt) {
                        onTimerFinished()
                    }
                    false -> {
                        startCountdown(tip.startedAt) {
                            onTimerFinished()
                        }
                    }
                }
            }
        }
    }

    private fun setLiveTime(startDate: String?) {
        val date = startDate.parseDate()
        when {
            date.time.isToday() -> {
                val hourAndMinute = date.time.formatTimeWithSeconds()
                view?.setLiveTipTimeToday(hourAndMinute)
            }
            else -> {
                val format = date.time.formatFullDateTimeWithSeconds()
                view?.setLiveCompleteDateForTip(format)
            }
        }
    }

    private fun startCountdown(startDate: String?, onTimerFinished: () -> Unit) {
        // A null date yields 0, and a non-positive remainder starts no timer, so onTimerFinished
        // is not called for it.
        val millis = startDate?.millisFromNowIso() ?: 0L
        if(millis > 0) {
            val timer = SlowCountdownTimer(millis, onTimerFinished)
            timer.start()
            timers.add(timer)
        }
    }

    private fun startUnlockCountdown(unlockedDate: String?, onTimerFinished: () -> Unit) {
        val millis = unlockedDate?.millisFromNowIso() ?: 0L
        if(millis > 0) {
            // One extra second is added: with 5,000 ms left the callback fires after 6,000 ms, one
            // second past unlockedAt.
            val timer = FastCountdownTimer(onTimerFinished, millis + 1000)
            timer.start()
            timers.add(timer)
        }
    }

    /**
     * Ticks are ignored and only onFinish acts, so the 10 s interval only sets how often the timer
     * wakes.
     */
    private class SlowCountdownTimer(
        futureMillis: Long,
        private val onTimerFinished: () -> Unit
    ): CountDownTimer(futureMillis, 10000) {

        override fun onTick(timeLeftMillis: Long) {
        }

        override fun onFinish() {
            onTimerFinished()
        }
    }

    private class FastCountdownTimer(
        private val onTimerFinished: () -> Unit,
        futureMillis: Long
    ): CountDownTimer(futureMillis, 1000) {

        override fun onTick(timeLeftMillis: Long) {
        }

        override fun onFinish() {
            onTimerFinished()
        }
    }

}
