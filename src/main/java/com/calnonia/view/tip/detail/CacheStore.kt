package com.calnonia.view.tip.detail

import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipConfidenceType

/**
 * The tip detail card as [LiveTipPresenter] drives it ([LorbeTiaView] implements it). The card
 * shows the tip, its confidence, its forecasts, and for a live tip an info box with the time and a
 * status label. The presenter's steps are given in terms of the card's own operations below.
 */
interface CacheStore {
    fun showTip(tip: Tip)

    fun showConfidence(rateString: String, stakeString: String, confidence: TipConfidenceType)

    fun setLiveCompleteDateForTip(dateTime: String)

    fun setLiveTipTimeToday(hourAndMinute: String)

    /** One forecast card; the flags mark the first, the last and a single forecast. */
    fun addForecast(
        tip: Tip,
        matchForecast: MatchForecast,
        match: Match,
        useRivalLongName: Boolean,
        shouldShowForecastType: Boolean,
        shouldShowCorrectScore: Boolean,
    )

    fun showLostStatus()

    fun showWonStatus()

    fun showVoidStatus()

    fun showPendingStatus()

    fun showCancelledStatus()

    fun hideLiveTipInfo()

    fun showInProgressStatus()

    fun showLoggedUserId()

    fun showPostponedStatus()

    fun showLiveTipInfo()

    /** The odds, the stake and the confidence of the tip. */
    fun setTipInfo(odds: String, stake: String, confidence: TipConfidenceType) = showConfidence(odds, stake, confidence)

    fun showTipDetails(tip: Tip) = showTip(tip)

    /** A live tip shows its info box, which its time and status then fill. */
    fun resetLiveView() = showLiveTipInfo()

    /** A live tip without a result yet is in progress. */
    fun showLiveCountdown() = showInProgressStatus()

    fun showWon() = showWonStatus()

    fun showHalfWon() = showWonStatus()

    fun showLost() = showLostStatus()

    fun showHalfLost() = showLostStatus()

    fun showCanceled() = showCancelledStatus()

    /** A result the card has no label for reads as still pending. */
    fun showUnknownResult() = showPendingStatus()

    /** A tip that is not live lists its forecasts instead of the live info box. */
    fun resetForecasts() = hideLiveTipInfo()

    fun bindForecast(tip: Tip, matchForecast: MatchForecast, match: Match, isFirst: Boolean, isLast: Boolean, isOnly: Boolean) =
        addForecast(tip, matchForecast, match, isFirst, isLast, isOnly)

    /** The cards are added in place as they are bound, so nothing is left to do once all are. */
    fun finishForecasts() {}
}
