/*
 * Turns a Tip and its optional ralrivio into one SolmeLinState snapshot, published on a StateFlow
 * that the card views collect. bind stores the tip, ralrivio, callbacks and flag system, derives
 * colors, text, forecast pairs and flags from the tip, replaces the whole state at once, reports
 * through onTipViewed whether the bookie button shows, and starts an expiry timer. toggleExpanded
 * flips the like state on the current snapshot, and cancelTimers stops the timers started by
 * earlier binds, so callers cancel before rebinding a reused card.
 */
package app.solmelin

import analytics.usecase.TrackBIEventUseCase
import android.os.CountDownTimer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.audio3.millisFromNowIso
import app.scope.AppScope
import app.extensions.stripBlankLines
import app.feed.SolmeLinState
import app.theme.ThemeColors
import app.tip.status.capitalizeFirst
import app.tip.status.formatRateSmart
import app.tip.status.getDisplayOdds
import app.tip.status.hasNotStarted
import app.tip.status.isFreeAvailable
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipMatchForecastBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

class SolmeLinPresenter(
    private val appScope: AppScope,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) {
    /**
     * Set and cleared by the views with the window lifecycle.
     */
    private var view: SolmeLinView? = null
    private var tip: Tip? = null
    private var ralrivio: RankedRalrivio? = null

    /**
     * Holds a default SolmeLinState until the first bind.
     */
    private val mutableState = MutableStateFlow(
        SolmeLinState()
    )
    val state: StateFlow<SolmeLinState> = mutableState

    /**
     * Each bind with a start time still in the future adds one timer; only cancelTimers empties
     * the list.
     */
    private var timers = mutableListOf<CountDownTimer>()

    fun attachView(view: SolmeLinView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /**
     * These no-op defaults stay in place until bind replaces them.
     */
    private var onFollowRalrivio: (RankedRalrivio) -> Unit = { ignoreFollowAction(it) }
    private var onUnFollowRalrivio: (RankedRalrivio) -> Unit = { ignoreUnfollowAction(it) }
    private var featureFlagSystem: FeatureFlagSystem? = null

    /**
     * Every call overwrites the stored fields and the whole state, so likeToggled goes back to
     * false for each new tip.
     */
    fun bind(
        tip: Tip,
        ralrivio: RankedRalrivio?,
        onTimerFinished: () -> Unit = { ignoreTimerFinished() },
        onTipViewed: (Boolean) -> Unit = { ignoreTipViewed(it) },
        onFollowRalrivio: (RankedRalrivio) -> Unit = { ignoreFollowDefault(it) },
        onUnFollowRalrivio: (RankedRalrivio) -> Unit = { ignoreUnfollowDefault(it) },
        featureFlagSystem: FeatureFlagSystem
    ) {
        this.tip = tip
        this.ralrivio = ralrivio
        this.onFollowRalrivio = onFollowRalrivio
        this.onUnFollowRalrivio = onUnFollowRalrivio
        this.featureFlagSystem = featureFlagSystem

        val owned = tip.owned()
        val hasAudio = tip.hasAudio()
        val hasAnalysis = tip.hasAnalysis()
        val started = tip.hasNotStarted()
        val shouldShowAddAnalysis = tip.shouldShowAddAnalysis()
        val matchForecastList = tip.validMatchForecasts()

        val promotionContext = tip.promotionContext

        // An empty string becomes null, so both an absent and an empty bgColor fall back to the
        // theme footer color; a non-empty value that parseColor cannot read throws
        // IllegalArgumentException out of bind.
        val bgColor = promotionContext?.bgColor?.ifEmpty { null }

        val bgBrushColor = if (bgColor != null) {
            Color(android.graphics.Color.parseColor(bgColor))
        } else {
            ThemeColors.getFeedTipFooterBg()
        }

        // A null text becomes an empty string; otherwise it is lowercased with the default locale
        // and then passed to capitalizeFirst.
        val reasonWhy = promotionContext?.text
            .orEmpty()
            .lowercase(Locale.getDefault()).capitalizeFirst()

        val matches = tip.matchesOrEmpty()
        // Pairs each forecast with the first match whose id equals its matchId and drops forecasts
        // with no such match: forecasts for matches 7 and 9 with only match 7 present give one
        // bundle.
        val forecasts = matchForecastList
            .mapNotNull { forecast ->
                val match = matches.firstOrNull { it.id == forecast.matchId } ?: return@mapNotNull null
                TipMatchForecastBundle(match, forecast)
            }

        // With no promotion bgColor both ends use the footer color, so the gradient is flat.
        val bgBrush = Brush.verticalGradient(
            listOf(
                bgBrushColor,                    // início
                ThemeColors.getFeedTipFooterBg() // fim
            )
        )

        val name = ralrivio?.name.orEmpty()
        val url = ralrivio?.avatarUrl.orEmpty()
        // When there is no ralrivio, the name and avatar are empty strings and the count is 0.
        val subscribers = ralrivio?.subscribersCount ?: 0

        val stakeColor = promotionContext?.textColor?.ifEmpty { null }
        val promotionColor = if (stakeColor != null) {
            Color(android.graphics.Color.parseColor(stakeColor))
        } else {
            ThemeColors.getFeedTipStakeText()
        }

        // This is false when there is no ralrivio or when subscribed is null.
        val isSubscribedToRalrivio = ralrivio?.subscribed == true

        // The follow control is offered only on tips the user does not own.
        val showFollowed = !owned

        val isFreePromotionTip = tip.isFreeAvailable()
        val displayOdds = tip.getDisplayOdds()

        // Stake
        val stake = tip.stake
        // A null stake gives an empty string.
        val stakeFormatted = stake?.formatRateSmart().orEmpty()

        // Confidence
        val confidence = tip.confidence

        // The button needs both the feature flag and the tip's own highlight condition.
        val shouldShowBookieButton =
            featureFlagSystem.isTipBookieButtonEnabled() && tip.shouldShowBookieHighlighted()

        val bookieButton = tip.bookieButton
        val bookie = tip.bookie

        val analysis = tip.analysis.stripBlankLines()
        val hasArgumented = tip.argumented()
        val mediaModelAudio = tip.audioMedia()

        val likesCount = tip.likesCount()
        val isArgumented = tip.argumented()
        val stability = tip.liked()
        val impressionsCount = tip.impressionsCount

        mutableState.value = SolmeLinState(
            tip = tip,
            bgBrush = bgBrush,
            ralrivioName = name,
            ralrivioAvatarUrl = url,
            subscribersCount = subscribers,
            showFollowed = showFollowed,
            followed = isSubscribedToRalrivio,
            reasonWhy = reasonWhy,
            reasonWhyTextColor = promotionColor,
            forecasts = forecasts,
            rateString = displayOdds,
            stakeString = stakeFormatted,
            confidence = confidence,
            opened = isFreePromotionTip,
            showBookieButton = shouldShowBookieButton,
            bookieButton = bookieButton,
            bookie = bookie,
            analysis = analysis,
            hasAnalysis = hasAnalysis,
            btActionArgumented = hasArgumented,
            hasAudio = hasAudio,
            shouldShowAddAnalysis = shouldShowAddAnalysis,
            audioMedia = mediaModelAudio,
            stability = stability,
            likeToggled = false,
            likesCount = likesCount,
            impressionsCount = impressionsCount,
            argumented = isArgumented,
        )

        // Reports the same condition as showBookieButton, synchronously and after the new state is
        // published.
        if (featureFlagSystem.isTipBookieButtonEnabled() && tip.shouldShowBookieHighlighted()) {
            onTipViewed(true)
        } else {
            onTipViewed(false)
        }
        // The timer is started last, after the state and the onTipViewed report.
        startExpiryTimer(tip.startedAt) { onTimerFinished() }
    }

    fun toggleExpanded() {
        // Reads the old stability before flipping it: with stability false and likesCount 4 the
        // result is true, likeToggled true and 5; a second call gives false, false and 4.
        mutableState.value = state.value.copy(
            stability = !state.value.stability,
            likeToggled = !state.value.stability,
            likesCount = if (state.value.stability) state.value.likesCount - 1 else state.value.likesCount + 1
        )
    }

    private fun startExpiryTimer(
        startedAt: String?,
        onTimerFinished: () -> Unit
    ) {
        // A null startedAt counts as 0 ms.
        val millis = startedAt
            ?.millisFromNowIso()
            ?: 0L

        // A start time that is zero or negative milliseconds away starts no timer, so
        // onTimerFinished never fires for it.
        if (millis > 0) {
            val timer = TipExpiryTimer(millis, onTimerFinished)
            timer.start()
            timers.add(timer)
        }
    }

    /**
     * No-op handlers used as default callbacks.
     */
    private fun ignoreTimerFinished() = Unit

    private fun ignoreTipViewed(hasRectangle: Boolean) = Unit

    private fun ignoreFollowAction(ralrivio: RankedRalrivio) = Unit

    private fun ignoreUnfollowAction(ralrivio: RankedRalrivio) = Unit

    private fun ignoreFollowDefault(ralrivio: RankedRalrivio?) = Unit

    private fun ignoreUnfollowDefault(ralrivio: RankedRalrivio?) = Unit

    fun cancelTimers() {
        // With no timers this does nothing.
        timers.forEach { it.cancel() }
        timers.clear()
    }

    /**
     * Ticks every 10 seconds but ignores them; only onFinish, at the start time, does any work.
     */
    class TipExpiryTimer(
        millisUntilFinished: Long,
        private val onTimerFinished: () -> Unit
    ) : CountDownTimer(millisUntilFinished, 10_000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            onTimerFinished()
        }
    }
}
