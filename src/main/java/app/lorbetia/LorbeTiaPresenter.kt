/*
 * Drives a tip card view. `bind` takes a `Tip` with its optional ralrivio, pricing tier and
 * premium plan and works out which `TipCardContract` calls to make, in this order: tip type,
 * content and purchase state, impressions, live or result state, forecasts, and finally a
 * countdown to the start time. The view is nullable and every call goes through `view?`, so after
 * `detachView` the presenter still runs its logic but nothing is drawn. `bind` must run before
 * `playAudioIfAvailable`, because that method and the bookie helpers read the `tip` and flag
 * fields that `bind` stores. The discounted price arrives later through a use-case callback, and
 * the countdown timer lives in a field until `cancelTimer` clears it.
 */
package app.lorbetia

import android.os.CountDownTimer
import analytics.usecase.TrackBIEventUseCase
import app.audio3.formatFullDateTimeWithSeconds
import app.audio3.formatTimeWithSeconds
import app.audio3.isToday
import app.audio3.let2
import app.audio3.millisFromNowIso
import app.audio3.parseDate
import app.common.resultkit.Result
import app.common.resultkit.execute
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.stripBlankLines
import app.tip.status.TipStateChecks
import app.tip.status.formatRateSmart
import app.usecase.ticket.DiscountedPriceUseCase
import scope.AppScope
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipResult
import com.calnonia.model.ralrivio.RankedRalrivio
import feature.flag.FeatureFlagSystem

class LorbeTiaPresenter(
    private val appScope: AppScope,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val calculateDiscountForTicketUseCase: DiscountedPriceUseCase
) {
    /**
     * Set by `attachView` and cleared by `detachView`; while it is null, every display call in
     * this class does nothing.
     */
    private var view: TipCardContract? = null
    /**
     * Only `startCountdown` assigns this. Keeping it here lets `cancelTimer` stop the timer later.
     */
    private var countDownTimer: CallbackCountDownTimer? = null
    /**
     * Read only when building the audio analytics event; when it is null, its name and id are sent
     * as empty strings.
     */
    private var ralrivio: RankedRalrivio? = null
    /**
     * Assigned in `bind`. Calling `playAudioIfAvailable` before the first `bind` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var tip: Tip
    /**
     * Starts as a no-op function reference, so the field always holds a callable before `bind`
     * replaces it.
     */
    private var onFollowRalrivio: (RankedRalrivio) -> Unit = ::ignoreRalrivio
    /**
     * Null until the first `bind`; `showBookieState` has its own branch for the null case.
     */
    private var featureFlagSystem: FeatureFlagSystem? = null

    fun attachView(view: TipCardContract) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun onStop() {
    }
    /**
     * Stops the timer and drops the reference. A second call, or a call before any countdown has
     * started, does nothing.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun playAudioIfAvailable() {
        val audioMedia = tip.audioMedia()
        // A null audio media and a null or empty URL all end up as an empty string, so no event is
        // tracked in those cases. The only effect of this method is the analytics event.
        if ((audioMedia?.url ?: "").isNotEmpty()) {
            trackAudioReproduced()
        }
    }

    /**
     * Redraws the whole card for one tip. The branches mostly depend on whether the tip is
     * available, whether it is a timer tip, whether it is live, and whether it has a valid result.
     * Each branch reports through `onTipViewed` whether the bookie was highlighted.
     */
    fun bind(
        tip: Tip,
        ralrivio: RankedRalrivio?,
        tier: PricingTier?,
        plan: PremiumRalrivioPlan?,
        onTimerFinished: () -> Unit,
        onTipViewed: (Boolean) -> Unit,
        onFollowRalrivio: (RankedRalrivio) -> Unit,
        featureFlagSystem: FeatureFlagSystem
    ) {
        // These must be stored before any helper runs, because `showBookieState` and
        // `trackAudioReproduced` read the fields rather than the parameters.
        this.tip = tip
        this.ralrivio = ralrivio
        this.onFollowRalrivio = onFollowRalrivio
        this.featureFlagSystem = featureFlagSystem

        val isFree = tip.isFree
        val isPaid = tip.isPaid
        val isPremium = tip.isPremium
        val isLive = tip.isLive
        val isTimer = tip.isTimer
        val availableTip = tip.availableTip()
        val isLiveRalrivio = tip.isLivePremium
        val hasToBeginSoon = TipStateChecks.hasNotStarted(tip)
        val isOwned = tip.owned()
        val hasNoResult = tip.notValidResult()
        val hasResult = tip.validResult()
        val isAudioAvailable = tip.hasAudio()
        val isAdditionalAnalysisAvailable = tip.hasAnalysis()
        val hasValidCoupon = tip.hasValidCoupon()
        val discount = tip.webDiscountPercentage
        // With no plan the value is 0, and that turns off the discount-percent badge further down.
        val companyDiscount = plan?.discountPercentage ?: 0
        val isWebPurchaseAvailable = featureFlagSystem.isWebPurchaseAvailable()
        val isOwnedPending = TipStateChecks.isOwnedPending(tip)
        val isFinished = TipStateChecks.isFinished(tip)
        showTipType(isFree, isPaid, isPremium)
        view?.resetTipState()
        if (availableTip) {
            view?.showAvailableTip()
            showBookieState(onTipViewed)
            showPurchaseState(tip, isLive)
            // Content for owned tips is chosen by priority: add-analysis, then owned audio, then
            // owned analysis. Each of these needs the event to be neither about to begin nor
            // finished; otherwise the tip falls through to the generic content below.
            if (isOwned && !hasToBeginSoon && !isFinished && tip.shouldShowAddAnalysis()) {
                view?.showAddAnalysis()
            } else if (isOwned && isAudioAvailable && !hasToBeginSoon && !isFinished) {
                view?.showOwnedAudio(
                    isPaid,
                    tip.analysis.stripBlankLines(),
                    isPremium,
                    tip.audioMedia(),
                    ralrivio,
                    tip.id
                )

            } else if (isOwned && isAdditionalAnalysisAvailable && !hasToBeginSoon && !isFinished) {
                view?.showOwnedAnalysis(tip.analysis.stripBlankLines(), isPaid, isPremium)
            } else {
                // Example: an owned tip with audio whose event has finished skips the owned
                // branches and gets `showAudio` here.
                if (isAudioAvailable) {
                    view?.showAudio(
                        tip.audioMedia(),
                        tip.analysis.stripBlankLines(),
                        isPaid,
                        isPremium,
                        ralrivio,
                        tip.id
                    )

                } else if (tip.argumented() || isAdditionalAnalysisAvailable) {
                    view?.showAnalysis(tip.analysis.stripBlankLines(), isPaid, isPremium)
                } else {
                    view?.showNoAnalysis()
                }
            }
            view?.showBrataLia(isOwnedPending, isFree, isPaid, isPremium)
            showLikeState(isOwned, tip)
        } else {
            // A locked timer tip gets the same header, bookie and purchase state as an available
            // tip, plus the footer, but no analysis content.
            if (isTimer && !TipStateChecks.isUnlocked(tip)) {
                view?.showAvailableTip()
                showBookieState(onTipViewed)
                showPurchaseState(tip, isLive)
                view?.showFooter()
            } else if (isTimer && TipStateChecks.isUnlocked(tip)) {
                view?.resetContent()
                view?.showCountdown()
                if (TipStateChecks.isBuyable(tip)) {
                    view?.showBuyPremium()
                } else {
                    view?.showBuyDefault(isLive)
                }
                tip.stake?.let {
                    view?.showStake(
                        TipStateChecks.getDisplayOdds(tip),
                        it.toFloat().formatRateSmart(),
                        tip.confidence,
                    )
                }
                view?.hideBookieButton()
                view?.showBookie(tip.bookie)
                view?.showFooter()
                onTipViewed(false)
            } else if (!isPaid && !isPremium || isLive) {
                if (isLiveRalrivio) {
                    view?.showLivePremiumHeader()
                    showBookieState(onTipViewed)
                    view?.showLiveStatus()
                    view?.showLiveHeader()
                    view?.showLiveInfo()
                    view?.showLiveActions()
                    if (TipStateChecks.isBuyable(tip)) {
                        view?.showBuyPremium()
                    } else {
                        view?.showBuyDefault(isLive)
                    }
                    view?.showFooter()
                } else {
                    onTipViewed(false)
                }
            } else {
                // What reaches here is an unavailable, non-timer, non-live tip that is paid or
                // premium.
                view?.resetContent()
                if (isPaid) {
                    view?.showBuyPaid()
                } else {
                    view?.showBuyPremium()
                }
                // Paused sales take precedence over the countdown, and the countdown takes
                // precedence over any price.
                if (TipStateChecks.isSalesPaused(tip)) {
                    view?.showSalesPaused()
                } else if (hasToBeginSoon) {
                    view?.showCountdown()
                } else if (isPaid) {
                    // The discounted price is fetched only when web purchase is on, the web
                    // discount is non-zero and there is no valid coupon. A failed result is
                    // dropped, so this path shows neither the paid label nor a price.
                    if (isWebPurchaseAvailable && discount != 0 && !hasValidCoupon) {
                        calculateDiscountForTicketUseCase.execute(
                            params = DiscountedPriceUseCase.DiscountedPriceParams(discount, tier),
                            callback = { result ->
                                result.fold(
                                    ::ignoreError,
                                    { showDiscountPrice(tier, discount, it) }
                                )
                            }
                        )
                    } else {
                        view?.showPaidLabel()
                        // When the tier is null, an empty price string is passed.
                        view?.showPrice(tier?.price().orEmpty(), hasValidCoupon)
                    }
                } else {
                    view?.showNotPaidLabel()
                    if (isWebPurchaseAvailable && companyDiscount != 0) {
                        // This badge uses the plan's percentage, not the tip's web discount.
                        view?.showDiscountPercent(companyDiscount)
                    }
                }
                view?.showStake(
                    TipStateChecks.getDisplayOdds(tip),
                    tip.validStake().formatRateSmart(),
                    tip.confidence,
                )
                view?.hideBookieButton()
                view?.showBookie(tip.bookie)
                view?.showFooter()
                onTipViewed(false)
            }
        }

        // Drawn whatever branch was taken above.
        view?.showImpressions(tip.impressionsCount)

        // Live tips without a result show the tip or an unavailable state. Live tips with a result
        // map the result type to a badge: `VOID` uses the cancelled display, and any unlisted type
        // shows as pending.
        if (hasNoResult && isLive) {
            if (availableTip) {
                view?.showLiveTip(tip = tip)
            } else {
                view?.showLiveUnavailable()
            }
            view?.showLiveMeta()
            showCreatedAt(tip.createdAt)
            view?.showLiveDetails()
        } else if (hasResult && isLive) {
            view?.showLiveMeta()
            view?.showLiveTip(tip = tip)
            showCreatedAt(tip.createdAt)
            when (tip.resultType()) {
                TipResult.WON -> view?.showWon()
                TipResult.LOST -> view?.showLost()
                TipResult.CANCELED -> view?.showCanceled()
                TipResult.HALF_WON -> view?.showHalfWon()
                TipResult.HALF_LOST -> view?.showHalfLost()
                TipResult.VOID -> view?.showCanceled()
                else -> view?.showResultPending()
            }
        } else if (hasResult || availableTip) {
            view?.showForecastSection()
            val validForecasts = tip.validMatchForecasts()
            val firstForecast = validForecasts.getOrNull(0)
            // Stays null when no match carries the forecast's `matchId`.
            val firstMatch = tip.matches?.firstOrNull { it.id == firstForecast?.matchId }
            // With more than two forecasts, only the first two are drawn, the first as live.
            // Example: with 3 forecasts, `lastIndex` is 2, so the first gets `isLastItem` = (2 ==
            // 0) = false and the second gets (2 == 1) = false.
            if (validForecasts.size > 2) {
                let2(firstMatch, firstForecast) { match, forecast ->
                    bindLiveMatchForecast(
                        tip,
                        validForecasts,
                        match,
                        forecast,
                    )
                }
                // Index 1 exists here because the size is greater than two.
                val secondForecast = validForecasts[1]
                val secondMatch = tip.matches?.firstOrNull { it.id == secondForecast.matchId }
                let2(secondMatch, secondForecast) { match, forecast ->
                    bindMatchForecast(tip, validForecasts, match, forecast)
                }
                view?.showTwoForecasts()
            } else {
                // With one or two forecasts, each is drawn in order. Example with 2: index 0 has
                // `isLive` true and `isLastItem` false, index 1 has `isLive` false and
                // `isLastItem` true, and `isSingleForecast` is false for both. A forecast with no
                // matching match is skipped.
                view?.showSingleForecast()
                validForecasts.forEachIndexed { index, matchForecast ->
                    val matchId = matchForecast.matchId
                    val matchForCurrentForecast = tip.matches?.firstOrNull { it.id == matchId }
                    if (matchForCurrentForecast != null) {
                        view?.showMatchForecast(
                            tip,
                            matchForecast,
                            matchForCurrentForecast,
                            isLive = index == 0,
                            isLastItem = validForecasts.lastIndex == index,
                            isSingleForecast = validForecasts.size == 1
                        )
                    }
                }
            }
            // Called even when the list of valid forecasts is empty.
            view?.showForecastsLoaded()
        }

        // The countdown runs only for unresolved tips that are free, purchased or owned. Purchase
        // state is drawn again afterwards with the same inputs.
        if (hasNoResult && (isFree || tip.purchased() || isOwned)) {
            startCountdown(tip.startedAt) { onTimerFinished() }
            showPurchaseState(tip, isLive)
        }
    }

    /**
     * Runs from the discount use-case callback, not synchronously inside `bind`. It shows the
     * tier's `formattedPrice`, where the non-discount path uses `price()`.
     */
    private fun showDiscountPrice(
        tier: PricingTier?,
        pct: Int,
        currency: CurrencyModel,
    ) {
        view?.showDiscountedPrice(tier?.formattedPrice.orEmpty(), pct, currency)
    }

    /**
     * The action set is picked by priority: owned, then argued, then default. The like count and
     * like state are set afterwards in every case.
     */
    private fun showLikeState(isOwned: Boolean, tip: Tip) {
        view?.resetActions()

        if (isOwned) {
            view?.showOwnedActions()
        } else if (tip.argumented()) {
            view?.showArgumentedActions()
        } else {
            view?.showDefaultActions()
        }
        view?.setLikesCount(tip.likesCount())
        if (tip.liked()) {
            view?.showLiked()
        } else {
            view?.showNotLiked()
        }
    }

    /**
     * Free wins when several flags are set; for example, free and paid together show the free
     * state. When no flag is set, the free state is shown as well.
     */
    private fun showTipType(isFree: Boolean, isPaid: Boolean, premium: Boolean) {
        when {
            isFree -> view?.showFreeState()
            isPaid -> view?.showPaidState()
            premium -> view?.showPremiumState()
            else -> view?.showFreeState()
        }
    }

    private fun ignoreRalrivio(ralrivio: RankedRalrivio) {}

    /**
     * A creation time that falls today shows only the time with seconds; any other day shows the
     * full date and time.
     */
    private fun showCreatedAt(createdAt: String) {
        val date = createdAt.parseDate()
        if (date.time.isToday()) {
            view?.setLiveTipTimeToday(date.time.formatTimeWithSeconds())
        } else {
            view?.setLiveCompleteDateForTip(date.time.formatFullDateTimeWithSeconds())
        }
    }

    /**
     * Priority order: buyable premium, buyable paid, available free, then the default button.
     */
    private fun showPurchaseState(tip: Tip, isLive: Boolean) {
        when {
            TipStateChecks.isBuyable(tip) && tip.isPremium -> {
                view?.showBuyPremium()
            }

            TipStateChecks.isBuyable(tip) && tip.isPaid -> {
                view?.showBuyPaid()
            }

            TipStateChecks.isFreeAvailable(tip) -> {
                view?.showBuyFree(isLive)
            }

            else -> {
                view?.showBuyDefault(isLive)
            }
        }
    }

    /**
     * The bookie is highlighted only when the flag system exists, the bookie button flag is on,
     * the tip has a bookie button and the tip asks for a highlight; only that path reports
     * `onTipViewed(true)`. Every other path shows the plain bookie and reports false. Odds are
     * drawn after either outcome.
     */
    private fun showBookieState(onTipViewed: (Boolean) -> Unit) {
        featureFlagSystem?.let {
            if (it.isTipBookieButtonEnabled() && tip.bookieButton != null) {
                if (tip.shouldShowBookieHighlighted()) {
                    view?.showBookieHighlight()
                    tip.bookieButton?.let { bookieButton -> view?.showBookieButton(bookieButton) }
                    onTipViewed(true)
                } else {
                    onTipOpenBookieNoHighlighted(tip, onTipViewed)
                }
            } else {
                onTipOpenBookieNoHighlighted(tip, onTipViewed)
            }
        } ?: run {
            view?.hideBookieButton()
            view?.showBookie(tip.bookie)
            onTipViewed(false)
        }
        view?.showOdds(
            TipStateChecks.getDisplayOdds(tip),
            tip.validStake().formatRateSmart(),
            tip.confidence
        )
    }

    /**
     * The plain-bookie path shared by both non-highlighted cases in `showBookieState`.
     */
    private fun onTipOpenBookieNoHighlighted(tip: Tip, onTipViewed: (Boolean) -> Unit) {
        view?.hideBookieButton()
        view?.showBookie(tip.bookie)
        onTipViewed(false)
    }

    /**
     * Draws a non-live forecast. Its last-item and single flags come from the full list, not from
     * how many items are actually drawn.
     */
    private fun bindMatchForecast(
        tip: Tip, forecasts: List<MatchForecast>, mt: Match, item: MatchForecast,
    ) {
        view?.showMatchForecast(
            tip,
            item,
            mt,
            false,
            forecasts.lastIndex == 1,
            forecasts.size == 1,
        )
    }

    /**
     * Same as `bindMatchForecast`, except that the forecast is marked live and is last only when
     * the list has one element.
     */
    private fun bindLiveMatchForecast(
        tip: Tip, forecasts: List<MatchForecast>, mt: Match, item: MatchForecast,
    ) {
        view?.showMatchForecast(
            tip,
            item,
            mt,
            true,
            forecasts.lastIndex == 0,
            forecasts.size == 1
        )
    }

    private fun ignoreError(it: Exception) {}

    /**
     * A null `startedAt` gives 0, and no timer is created for any value that is not above zero, so
     * `onTimerFinished` is never called for it. A created timer starts at once.
     */
    private fun startCountdown(startedAt: String?, onTimerFinished: () -> Unit) {
        val targetTimestampMillis = startedAt?.millisFromNowIso ?: 0

        if (targetTimestampMillis > 0) {
            countDownTimer = CallbackCountDownTimer(
                millisInFuture = targetTimestampMillis,
                callback = { onTimerFinished() },
            ).also { it.start() }
        }
    }

    /**
     * Builds the audio event with screen, ralrivio and tip identifiers and runs it in the app
     * scope. The result is only passed on to be logged.
     */
    private fun trackAudioReproduced() {
        val event = TrackBIEventUseCase.Event(
            name = "ANALYSIS_AUDIO_REPRODUCED",
            mixpanelProps = mapOf(
                "screen_name" to "space",
                "ralrivio_name" to (ralrivio?.name ?: ""),
                "tip_id" to tip.id,
                "ralrivio_id" to (ralrivio?.id ?: ""),
            ),
        )
        trackBIEventUseCase.execute(appScope, event, ::logTrackResult)
    }

    /**
     * Tracking failures are only logged and never reach the view.
     */
    private fun logTrackResult(result: Result<Unit>) {
        result.log("")
    }

    /**
     * Ticks every 10 seconds, but `onTick` is empty, so only `onFinish` has an effect: it runs the
     * callback once when the time is up.
     */
    class CallbackCountDownTimer(
        millisInFuture: Long,
        private val callback: () -> Unit
    ) : CountDownTimer(millisInFuture, 10_000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            callback()
        }
    }
}
