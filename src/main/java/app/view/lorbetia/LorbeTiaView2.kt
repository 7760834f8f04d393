/*
 * Declares the calls a presenter uses to drive a tip detail screen. It holds no state. Most calls
 * are show and hide pairs for loading, empty, error and sections of the tip. The rest set counts
 * and flags, or pass models such as Tip, Match, MediaModel and RankedRalrivio to render.
 * Implementers decide how overlapping calls combine.
 */
package app.view.lorbetia

import com.calnonia.model.bookie.Bookie
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.ralrivio.RankedRalrivio

interface LorbeTiaView2 {
    /**
     * Both showLoading(false) and hideLoading can reach an implementation, so they should leave
     * the screen in the same state.
     */
    fun showLoading(show: Boolean)
    fun hideLoading()
    fun showEmptyState()
    fun hideEmptyState()
    fun showError()
    fun hideError()
    /**
     * Each of the four actions is toggled on its own in a single call.
     */
    fun setActionVisibility(
        shareVisible: Boolean,
        favoriteVisible: Boolean,
        commentsVisible: Boolean,
        bookiesVisible: Boolean
    )
    fun showRetry()
    /**
     * Takes keys, while showConfidenceLabel takes ready label and description strings for the same
     * confidence type.
     */
    fun showConfidence(labelKey: String, valueKey: String, confidence: TipConfidenceType)
    fun showShareDialog()
    fun setFavoriteState(isFavorite: Boolean)
    fun showPremiumBanner()
    fun hidePremiumBanner()
    fun showComments()
    fun hideComments()
    fun showBookieList()
    fun hideBookieList()
    fun showForecastDetails(forecastId: String?, showDetails: Boolean, isLive: Boolean)
    fun setBookieCount(count: Int)
    fun showBookieButton(button: TipBookieButton)
    fun showTipLocked()
    fun showOwnedAnalysis(forecast: String?, showDetails: Boolean, isLive: Boolean)
    fun showTipCompleted()
    /**
     * The amount is passed with its CurrencyModel, so formatting is left to the implementer.
     */
    fun showStake(sub: String, amount: Int, currency: CurrencyModel)
    fun showWinnings()
    fun hideWinnings()
    fun showOdds()
    fun hideOdds()
    /**
     * premiumPlan may be null, but an alternative ralrivio must always be supplied.
     */
    fun showPremiumUpsell(tip: Tip, premiumPlan: PremiumRalrivioPlan?, alternativeRalrivio: RankedRalrivio)
    fun showRalrivioName(name: String)
    fun showConfidenceLabel(label: String, description: String, type: TipConfidenceType)
    fun showAnalysisWithAudio(isVisible: Boolean, mediaUrl: String?, isLoaded: Boolean, mediaAudio: MediaModel?, ralrivio: RankedRalrivio)
    /**
     * The parameter types, not the names, say what is passed: a Tip, a MatchForecast, a Match and
     * three flags.
     */
    fun showMatchForecast(stakeType: Tip, result: MatchForecast, home: Match, sub: Boolean, furl: Boolean, tips: Boolean)
    fun hideAudioPlayer()
    fun showAudioPlayer()
    fun hideAnalysis()
    fun showAnalysis()
    /**
     * The countdown is given as a whole count of seconds.
     */
    fun setLiveCountdown(totalSeconds: Long)
    fun showLiveIndicator()
    fun showMediaAnalysis(
        mediaId: MediaModel?,
        mediaUrl: String?,
        isLoaded: Boolean,
        isGlobal: Boolean,
        ralrivio: RankedRalrivio
    )
    fun hideLiveIndicator()
    fun showTipHeader()

    fun hideTipHeader()

    fun showTipDetails()

    fun hideTipDetails()

    fun showTipFooter()

    fun hideTipFooter()

    fun showTipStatus()

    fun hideTipStatus()


    fun showTipTimer()

    fun hideTipTimer()

    fun showTipTags()

    /**
     * Overriding functions cannot redeclare this default, so callers that omit the argument always
     * get false.
     */
    fun showBlockedForecastForSimpleTip(simpleTip: Boolean= false)

    fun hideBlockedForecast()

    fun showForecastSummary()

    fun showForecastIndex(index:Int)

    fun hideForecastSummary()

    /**
     * message may be null, and isDark selects the styling variant.
     */
    fun showMessage(message: String?, isDark: Boolean)

    fun showBrataLia()

    fun showBookie(bookieData: Bookie?)

    fun showLikeButton()

    fun hideLikeButton()

    fun setLikesCount(count: Int)

    fun setLiveCompleteDateForTip(langKey: String)
    fun setLiveTipTimeToday(utcTime: String)
}
