/*
 * Presenter that turns a bound tip and ralrivio into a long run of show and hide calls on a
 * nullable view, chosen from the tip's status flags. bind stores its arguments, then hands off to
 * the companion's showTip. showTip picks one purchase branch, then one buyable branch, then one
 * result branch; that last branch may start countdown timers that call onTimerFinished when they
 * end. Started timers are kept so cancelTimers can stop them. Audio playback sends an analytics
 * event, and the two pricing use cases answer through callbacks that write back to the view.
 */
package app.view.lorbetia

import analytics.usecase.TrackBIEventUseCase
import android.os.CountDownTimer
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipResult
import com.calnonia.model.ralrivio.RankedRalrivio
import app.extensions.stripBlankLines
import feature.flag.FeatureFlagSystem
import app.premium.usecase.GetRalrivioPlanUseCase
import app.common.resultkit.Result
import app.common.resultkit.BaseUseCase
import app.common.resultkit.fold
import app.common.resultkit.foldWithEmpty
import app.common.resultkit.logFailure
import app.scope.AppScope
import app.usecase.ticket.DiscountedPriceUseCase
import app.tip.status.formatRateSmart
import app.tip.status.getDisplayOdds
import app.tip.status.hasNotStarted
import app.tip.status.isBuyable
import app.tip.status.isFinished
import app.tip.status.isFreeAvailable
import app.tip.status.isOwnedPending
import app.tip.status.isSalesPaused
import app.tip.status.isUnlocked
import app.audio3.formatFullDateTimeWithSeconds
import app.audio3.formatTimeWithSeconds
import app.audio3.isToday
import app.audio3.let2
import app.audio3.millisFromNowIso
import app.audio3.parseDate

/**
 * Holds the tip and ralrivio set by bind. The view is nullable, so every view call before setView
 * does nothing.
 */
class LorbeTiaPresenter(
    private val appScope: AppScope,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val calculateDiscountForTicketUseCase: DiscountedPriceUseCase,
    private val getRalrivioPremiumPlanWithBiggerDiscountUseCase: GetRalrivioPlanUseCase,
) {

    /**
     * Only setView assigns this field, and nothing here sets it back to null, so a view set once
     * stays attached.
     */
    private var view: LorbeTiaView2? = null
    /**
     * Assigned by bind. showBookieButton compares against true, so a null value counts as the flag
     * being off.
     */
    private var featureFlags: FeatureFlagSystem? = null
    /**
     * Late-initialised by bind. playAudio, showTipDetails, tracking and unlock-timer ticks all
     * read it, so calling any of them before bind throws.
     */
    private lateinit var tip: Tip
    private lateinit var ralrivio: RankedRalrivio
    /**
     * Cache for ensurePremiumPlan: a fetch is started only while this is null, and a successful
     * fetch fills it.
     */
    private var premiumPlan: PremiumRalrivioPlan? = null
    /**
     * Holds every timer that startCountdown or startUnlockCountdown starts. bind does not clear
     * it, so earlier countdowns keep running after a rebind unless cancelTimers is called first.
     */
    private val countdownTimers: MutableList<CountDownTimer> = mutableListOf()

    fun setView(view: LorbeTiaView2) {
        this.view = view
    }

    /**
     * Cancels each timer and then empties the list, so a second call does nothing and the list
     * does not grow from one bind to the next.
     */
    fun cancelTimers() {
        countdownTimers.forEach { it.cancel() }
        countdownTimers.clear()
    }

    /**
     * premiumPlan may still be null here if ensurePremiumPlan has not stored a plan yet.
     */
    fun showTipDetails() {
        view?.showPremiumUpsell(this.tip, premiumPlan, ralrivio)
    }

    fun release() {
    }

    /** The audio player's play callback: tracks the reproduction as playAudio does. */
    fun onAudioPlay() = playAudio()

    /** The audio player's stop callback; stopping is not tracked. */
    fun onAudioStop() {
    }

    /**
     * A null media object or a null URL becomes an empty string through orEmpty, so audio without
     * a URL is never tracked.
     */
    fun playAudio() {
        if (tip.audioMedia()?.url.orEmpty().isNotEmpty()) trackAudioReproduced()
    }

    /**
     * The fields are assigned before showTip runs because helpers such as showBookieButton and the
     * unlock timer read this.tip and featureFlags, not showTip's parameters.
     */
    fun bind(
        tip: Tip,
        ralrivio: RankedRalrivio,
        tier: PricingTier?,
        onTimerFinished: () -> Unit,
        onTipViewed: (Boolean) -> Unit,
        featureFlagSystem: FeatureFlagSystem,
    ) {
        this.tip = tip
        this.ralrivio = ralrivio
        featureFlags = featureFlagSystem
        showTip(
            tip = tip,
            featureFlags = featureFlagSystem,
            presenter = this,
            ralrivio = ralrivio,
            onTipViewed = onTipViewed,
            tier = tier,
            onTimerFinished = onTimerFinished,
        )
    }

    private fun showPurchaseState(
        free: Boolean,
        paid: Boolean,
        premium: Boolean,
    ) {
        // The first true flag wins. For example, a tip that is both free and paid only gets
        // showTipTimer. Premium and the fallback both end in showTipTags.
        when {
            free -> view?.showTipTimer()
            paid -> view?.showBrataLia()
            premium -> view?.showTipTags()
            else -> view?.showTipTags()
        }
    }

    private fun showLikeState(
        owned: Boolean,
        tip: Tip,
    ) {
        // Owned tips hide the premium banner and leave the odds untouched. Only tips that are not
        // owned get the odds hidden or shown, depending on argumented.
        when {
            owned -> view?.hidePremiumBanner()
            tip.argumented() -> view?.hideOdds()
            else -> view?.showOdds()
        }
        // This runs on every path, so the like count and the footer state are refreshed whatever
        // the ownership is.
        view?.setLikesCount(tip.likesCount())
        if (tip.liked()) view?.showTipFooter()
        else view?.hideEmptyState()
    }

    private fun showLiveDate(date: String?) {
        val parsedDate = date.parseDate()
        // Today's dates show only the time with seconds. Any other day shows the full date and
        // time.
        if (parsedDate.time.isToday()) {
            val time = parsedDate.time.formatTimeWithSeconds()
            view?.setLiveTipTimeToday(time)
        } else {
            val fullDate = parsedDate.time.formatFullDateTimeWithSeconds()
            view?.setLiveCompleteDateForTip(fullDate)
        }
    }

    private fun showBookieButton(onTipViewed: (Boolean) -> Unit) {
        // The highlighted path needs both the flag and the tip's own check. It reports true to
        // onTipViewed, and a null bookieButton there still shows winnings but no button.
        if (featureFlags?.isTipBookieButtonEnabled() == true && tip.shouldShowBookieHighlighted()) {
            view?.showWinnings()
            tip.bookieButton?.let { view?.showBookieButton(it) }
            onTipViewed(true)
        } else {
            view?.showComments()
            view?.showBookie(tip.bookie)
            onTipViewed(false)
        }
        // Both branches end with the same odds, formatted stake and confidence.
        view?.showConfidenceLabel(
            tip.getDisplayOdds(),
            tip.validStake().formatRateSmart(),
            tip.confidence,
        )
    }

    private fun showStakeInfo(tip: Tip) {
        // Passes the same three values as the confidence label in showBookieButton, but through
        // showConfidence.
        view?.showConfidence(
            tip.getDisplayOdds(),
            tip.validStake().formatRateSmart(),
            tip.confidence,
        )
    }

    private fun startCountdown(
        startedAt: String?,
        callback: () -> Unit,
    ) {
        // A null startedAt, or a start time already in the past, gives an eta of 0 or less. No
        // timer is then created and the callback never runs.
        val eta = startedAt?.millisFromNowIso() ?: 0L
        if (eta > 0L) {
            val timer = CallbackCountDownTimer(eta, callback)
            timer.start()
            countdownTimers.add(timer)
        }
    }

    private fun startUnlockCountdown(
        unlockedAt: String?,
        callback: () -> Unit,
    ) {
        // With no time left, the bookie list is hidden instead and the callback is not called.
        val eta = unlockedAt?.millisFromNowIso() ?: 0L
        if (eta > 0L) {
            val timer =
                object : CountDownTimer(eta + 1000, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        view?.setLiveCountdown(millisUntilFinished)
                        // Reads the tip field on each tick, so a rebind while the timer runs
                        // changes what the ticks display.
                        if (tip.isSalesPaused()) {
                            view?.showForecastSummary()
                        } else {
                            view?.showRalrivioName(tip.priceAmount.toString())
                        }
                    }

                    override fun onFinish() {
                        callback()
                    }
                }
            timer.start()
            countdownTimers.add(timer)
        } else {
            view?.hideBookieList()
        }
    }

    /**
     * Ticks only every 10 s and ignores them; the only effect is the callback in onFinish.
     */
    private class CallbackCountDownTimer(
        eta: Long,
        private val callback: () -> Unit,
    ) : CountDownTimer(eta, 10_000L) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            callback()
        }
    }

    private fun trackAudioReproduced() {
        // A null ralrivio name or id is sent as an empty string.
        val params =
            mapOf(
                "screen_name" to "ralrivio_profile",
                "ralrivio_name" to ralrivio.name.orEmpty(),
                "tip_id" to tip.id,
                "ralrivio_id" to ralrivio.id.orEmpty(),
            )
        // A failure is only logged, with an empty message; it is not retried and the view is not
        // told.
        trackBIEventUseCase(appScope, TrackBIEventUseCase.Event("ANALYSIS_AUDIO_REPRODUCED", prop = params)) { resultValue ->
            resultValue.logFailure("")
        }
    }

    /**
     * With a cached plan, the callback runs at once. Otherwise the plan is fetched by
     * tip.ralrivioId: success stores the plan, and the callback runs from the onEmpty branch of
     * the result.
     */
    private fun ensurePremiumPlan(callback: () -> Unit) {
        if (premiumPlan == null) {
            getRalrivioPremiumPlanWithBiggerDiscountUseCase.execute(
                params = tip.ralrivioId,
            ) { res ->
                res.foldWithEmpty(
                    ifFailure = { cause ->
                    },
                    ifSuccess = { plan: PremiumRalrivioPlan ->
                        premiumPlan = plan
                    },
                    onEmpty = {
                        callback()
                    },
                )
            }
        } else {
            callback()
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it reaches state only through the presenter argument.
         * Because it is declared inside the class, it can still call the presenter's private
         * members.
         */
        private fun showTip(
            tip: Tip,
            featureFlags: FeatureFlagSystem,
            presenter: LorbeTiaPresenter,
            ralrivio: RankedRalrivio,
            onTipViewed: (Boolean) -> Unit,
            tier: PricingTier?,
            onTimerFinished: () -> Unit,
        ) {
            // Flags are read once up front. The later buyable checks call the tip again instead of
            // reusing them.
            val free: Boolean = tip.isFree()
            val live = tip.isLive()
            val timer = tip.isTimer()
            val paid = tip.isPaid()
            val premium = tip.isPremium()
            val availableTip = tip.availableTip()
            val livePremium = tip.isLivePremium()
            val notStarted = tip.hasNotStarted()
            val owned = tip.owned()
            val notValidResult = tip.notValidResult()
            val validResult = tip.validResult()
            val hasAudio = tip.hasAudio()
            val hasAnalysis = tip.hasAnalysis()
            val hasCoupon = tip.hasValidCoupon()
            val discount = tip.webDiscountPercentage
            val webPurchase = featureFlags.isWebPurchaseAvailable()
            val pending = tip.isOwnedPending()
            val finished = tip.isFinished()

            presenter.showPurchaseState(free, paid, premium)
            presenter.view?.hideTipStatus()
            // The first matching branch wins. For example, a tip that is both available and on a
            // timer only goes through the available branch.
            when {
                availableTip -> {
                    presenter.view?.showError()
                    presenter.view?.hideError()
                    when {
                        // Only tips that are not live get the forecast and analysis content. Live
                        // available tips skip straight to the common calls after this block.
                        !live -> {
                            presenter.view?.hideAudioPlayer()
                            presenter.view?.hideTipHeader()
                            val matchForecasts = tip.validMatchForecasts()
                            // Takes the first valid forecast and the match whose id equals its
                            // matchId. Without a forecast, no match id matches, so nothing is
                            // found.
                            val forecast = matchForecasts.getOrNull(0)
                            val match =
                                tip.matches?.find {
                                    it.id == forecast?.matchId
                                }
                            let2(match, forecast) { mt, forecast ->
                                presenter.view?.showMatchForecast(
                                    tip,
                                    forecast,
                                    mt,
                                    true,
                                    matchForecasts.lastIndex == 0,
                                    matchForecasts.size == 1,
                                )
                            }

                            if (matchForecasts.size > 1) {
                                presenter.view?.showEmptyState()
                            } else {
                                presenter.view?.hideWinnings()
                            }
                            presenter.view?.hideTipDetails()
                            // Owned tips that have started and are not finished check
                            // add-analysis, then audio, then analysis. Any other tip falls to
                            // audio, then argumented-or-analysis. For example, an owned tip that
                            // has not started but has audio reaches showMediaAnalysis.
                            when {
                                owned && !notStarted && !finished && tip.shouldShowAddAnalysis() -> {
                                    presenter.view?.hideForecastSummary()
                                }
                                owned && !notStarted && !finished && hasAudio -> {
                                    presenter.view?.showAnalysisWithAudio(
                                        paid,
                                        tip.analysis.stripBlankLines(),
                                        premium,
                                        tip.audioMedia(),
                                        ralrivio,
                                    )
                                }
                                owned && hasAnalysis && !notStarted && !finished -> {
                                    presenter.view?.showOwnedAnalysis(tip.analysis.stripBlankLines(), paid, premium)
                                }
                                hasAudio -> {
                                    presenter.view?.showMediaAnalysis(tip.audioMedia(), tip.analysis.stripBlankLines(), paid, premium, ralrivio)
                                }
                                tip.argumented() || hasAnalysis -> {
                                    presenter.view?.showForecastDetails(tip.analysis.stripBlankLines(), paid, premium)
                                }
                                else -> {
                                    presenter.view?.hideLikeButton()
                                }
                            }
                        }
                    }
                    // Runs for every available tip, live or not, after the inner choice.
                    presenter.view?.setActionVisibility(pending, free, paid, premium)
                    presenter.showBookieButton(onTipViewed)
                    presenter.showLikeState(owned, tip)
                }
                timer -> {
                    presenter.view?.showPremiumBanner()
                    presenter.view?.showLikeButton()
                    // Buyable timer tips hide the loading state. Any other timer tip shows it,
                    // with the live flag passed along.
                    if (tip.isBuyable()) presenter.view?.hideLoading()
                    else presenter.view?.showLoading(live)
                    presenter.showStakeInfo(tip)
                    presenter.view?.showComments()
                    presenter.view?.showBookie(tip.bookie)
                    presenter.view?.showRetry()
                    onTipViewed(false)
                }
                (paid || premium) && !live -> {
                    presenter.view?.showPremiumBanner()
                    // This is the paid-or-premium branch, so the else side only ever handles
                    // premium tips.
                    if (paid) presenter.view?.hideBlockedForecast()
                    else presenter.view?.hideLoading()
                    // Paused sales come first, then tips that have not started, then paid tips,
                    // and premium tips last.
                    when {
                        tip.isSalesPaused() -> {
                            presenter.view?.showForecastSummary()
                        }
                        notStarted -> {
                            presenter.view?.showLikeButton()
                        }
                        paid -> {
                            // A discounted price is requested only when web purchase is on, the
                            // discount is not 0 and there is no valid coupon. For example, a
                            // discount of 20 with no coupon sends a request, while the same tip
                            // with a coupon shows the plain price. The result arrives in a
                            // callback, and failures show nothing.
                            if (webPurchase && discount != 0 && !hasCoupon) {
                                presenter.calculateDiscountForTicketUseCase.execute(
                                    params =
                                        DiscountedPriceUseCase.DiscountedPriceParams(
                                            discountPercent = discount,
                                            tier = tier,
                                        ),
                                ) { res: Result<CurrencyModel> ->
                                    res.fold(
                                        onError = { e ->
                                        },
                                        onValue = { it: CurrencyModel ->
                                            presenter.view?.showStake(tier?.formattedPrice.orEmpty(), discount, it)
                                        },
                                    )
                                }
                            } else {
                                presenter.view?.hideTipTimer()
                                // A null tier gives an empty price string.
                                presenter.view?.showMessage(tier?.price().orEmpty(), hasCoupon)
                            }
                        }
                        else -> {
                            presenter.view?.showBookieList()

                            presenter.ensurePremiumPlan {
                                // The plan's discount is shown only when web purchase is on and
                                // the discount is not 0. A null plan or a null discount shows
                                // nothing.
                                presenter.premiumPlan?.discountPercentage?.takeIf { discount ->
                                    webPurchase && discount != 0
                                }?.let { seasonDiscount ->
                                    presenter.view?.showForecastIndex(seasonDiscount)
                                }
                            }
                        }
                    }
                    // These closing calls run for every paid or premium tip that is not live,
                    // whatever the inner choice was.
                    presenter.showStakeInfo(tip)
                    presenter.view?.showComments()
                    presenter.view?.showBookie(tip.bookie)
                    presenter.view?.showRetry()
                    onTipViewed(false)
                }
                livePremium -> {
                    presenter.view?.showShareDialog()
                    // onTipViewed is reported by showBookieButton here, not directly as in the
                    // other branches.
                    presenter.showBookieButton(onTipViewed)
                    presenter.view?.showBlockedForecastForSimpleTip()
                    presenter.view?.showTipLocked()
                    presenter.view?.showTipCompleted()
                    presenter.view?.hideComments()
                    presenter.view?.showRetry()
                }
                else -> {
                    onTipViewed(false)
                }
            }
            // Runs after whichever branch was taken.
            presenter.view?.setBookieCount(tip.impressionsCount)
            when {
                // Premium is checked before paid, so a buyable tip that is both only gets
                // hideLoading. Tips that are neither buyable nor free and available fall to
                // showLoading.
                tip.isBuyable() && tip.isPremium() -> {
                    presenter.view?.hideLoading()
                }
                tip.isBuyable() && tip.isPaid() -> {
                    presenter.view?.hideBlockedForecast()
                }
                tip.isFreeAvailable() -> {
                    presenter.view?.setFavoriteState(live)
                }
                else -> {
                    presenter.view?.showLoading(live)
                }
            }
            when {
                // Live tips get the status and creation date. Otherwise, free, purchased or owned
                // tips count down to startedAt before timer tips are considered. For example, an
                // owned timer tip with no valid result uses startCountdown even when it is
                // unlocked.
                notValidResult && live -> {
                    presenter.view?.hideAnalysis()
                    presenter.view?.showTipStatus()
                    presenter.showLiveDate(tip.createdAt)
                    presenter.view?.hideTipFooter()
                }
                validResult && live -> {
                    presenter.view?.showTipStatus()
                    presenter.view?.hideAnalysis()
                    presenter.view?.hideError()
                    presenter.showLiveDate(tip.createdAt)
                    // CANCELED and VOID share the audio player call. Any other result hides the
                    // live indicator.
                    when (tip.resultType()) {
                        TipResult.WON -> presenter.view?.showLiveIndicator()
                        TipResult.LOST -> presenter.view?.showTipHeader()
                        TipResult.HALF_WON -> presenter.view?.showAnalysis()
                        TipResult.HALF_LOST -> presenter.view?.showTipDetails()
                        TipResult.CANCELED, TipResult.VOID -> {
                            presenter.view?.showAudioPlayer()
                        }
                        else -> presenter.view?.hideLiveIndicator()
                    }
                }
                notValidResult && (free || tip.purchased() || owned) -> {
                    presenter.startCountdown(tip.startedAt) {
                        onTimerFinished()
                    }
                }
                notValidResult && timer && !live -> {
                    when {
                        // Unlocked timer tips count down to unlockedAt with per-second ticks.
                        // Others hide the error and count down to startedAt.
                        tip.isUnlocked() -> {
                            presenter.startUnlockCountdown(tip.unlockedAt) {
                                onTimerFinished()
                            }
                        }
                        else -> {
                            presenter.view?.hideError()
                            presenter.startCountdown(tip.startedAt) { onTimerFinished() }
                        }
                    }
                }
            }
        }
    }
}
