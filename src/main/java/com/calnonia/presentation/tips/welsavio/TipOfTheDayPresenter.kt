/*
 * Drives a tip-of-the-day screen: it loads one tip, then loads that tip's ralrivio profile and
 * content-card banner separately, and pushes the results into a TipOfTheDayView. The mutable
 * fields tip, ralrivio and banner are shared by every handler. The subscribe, like, audio, bookie
 * and analytics actions read these fields, so loadTipOfTheDay has to succeed first. Before that,
 * actions either do nothing or send empty ids. Most work goes through use cases run on
 * viewModelScope with result callbacks. Only the banner uses a Flow.
 */
package com.calnonia.presentation.tips.welsavio

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.analytics4.LikeAction
import app.analytics4.TrackLikedTipViewUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.log
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.audio2.logVerbose
import app.banner.contentcards.GetContentCardsForTipUseCase
import app.extensions.buildTipUri
import app.extensions.withName
import app.welsavio.TipOfTheDayUseCase
import analytics.usecase.TrackBIEventUseCase
import domain.analytics.TrackAudioReproducedUseCase
import domain.analytics.TrackBookieClickUseCase
import domain.tips.LikeTipUseCase
import feature.flag.FeatureFlagSystem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.ralrivio.RankedRalrivio
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase

/**
 * The injected dispatcher is used only by the banner flow's flowOn. Every other use case either
 * receives viewModelScope or runs without an explicit scope.
 */
class TipOfTheDayPresenter(
    private val getTipOfTheDayUseCase: TipOfTheDayUseCase,
    private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteRalrivioProfileUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioSpaceUseCase,
    private val trackBookieClickUseCase: TrackBookieClickUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
    private val getContentCardsForTipUseCase: GetContentCardsForTipUseCase,
    private val likeTipUseCase: LikeTipUseCase,
    private val trackLikedTipViewUseCase: TrackLikedTipViewUseCase,
    private val featureFlagSystem: FeatureFlagSystem,
    private val dispatcher: CoroutineDispatcher,
) : BasePresenter<TipOfTheDayPresenter.TipOfTheDayView>() {

    /**
     * Null until the first successful load. toggleLike replaces it with the server's copy after
     * each like change.
     */
    private var tip: Tip? = null

    /**
     * Sends like analytics with placement "promoted_tip" and an empty sectionId. onTracked runs
     * after the result is logged. toggleLike leaves it as the default no-op.
     */
    private fun trackPromotedTipView(
        action: LikeAction,
        tipId: String,
        onTracked: () -> Unit = {},
    ) {
        // Ralrivio fields fall back to empty strings when the ralrivio has not loaded yet.
        val tipsLocation = "promoted_tip"

        trackLikedTipViewUseCase.execute(
            viewModelScope,
            TrackLikedTipViewUseCase.TrackLikedTipViewParams(
                tipId = tipId,
                ralrivioId = ralrivio?.id ?: "",
                ralrivioName = ralrivio?.name ?: "",
                sectionId = "",
                type = action,
                placement = tipsLocation,
            )
        ) { result ->
            result
                .log("trackLikedTipViewUseCase")
            onTracked()
        }
    }

    /**
     * Set on each successful loadRalrivio, including the reloads after subscribe and unsubscribe.
     * A failed lookup leaves the previous value in place.
     */
    private var ralrivio: RankedRalrivio? = null
    /**
     * Holds the first content card for the tip. It is null both before the banner load finishes
     * and when no card exists, so updateBookieButton treats both cases the same.
     */
    private var banner: ContentCardModel? = null

    fun onAttach() {
    }

    fun loadTipOfTheDay() {
        // Each call starts a fresh load. The result goes to handleTipResult, which triggers both
        // the ralrivio and banner loads.
        getTipOfTheDayUseCase.execute(viewModelScope, onResult = ::handleTipResult)
    }

    private fun handleTipResult(result: Result<Tip>) {
        // A tip load failure is the only error shown with showAlert set to true. On success the
        // tip is cached before fold's third argument hands control to onTipLoaded.
        result.fold(
            { view?.manageError(it, true) },
            { tip = it },
            ::onTipLoaded,
        )
    }

    private fun updateBookieButton() {
        // The highlighted bookie button shows only when the tip asks for it, the flag is on and no
        // content card was found. Any other case falls back to the plain bookie, and the banner is
        // hidden first when no content card was found.
        if (tip?.shouldShowBookieHighlighted() == true && featureFlagSystem.isTipBookieButtonEnabled() && banner == null) {
            tip?.bookieButton?.let { view?.showBookieHighlight(it) }
        } else {
            if (banner == null) view?.hideBanner()
            tip?.bookie?.let { view?.showBookie(it) }
        }
    }

    private fun onTipLoaded() {
        // showTip finishes later, once the ralrivio has loaded, so the banner load may complete
        // before or after it.
        tip?.let(::showTip) ?: view?.showTipNotFound()
        loadBanner()
    }

    private fun loadBanner() {
        // The lambda parameter shadows the field, so this.tip is used for ralrivioId. Both refer
        // to the same cached tip when the load starts.
        tip?.let { tip ->
            getContentCardsForTipUseCase.execute(
                tipId = tip.id,
                ralrivioId = this.tip?.ralrivioId,
                bookieId = tip.bookieButton?.bookieId,
            )
                .withName("BANNERS")
                .take(1)
                .flowOn(dispatcher)
                .catch { error ->
                    view?.manageError(error as Exception)
                }.onEach { cards ->
                    banner = cards.getOrNull(0)

                    if (banner != null) {
                        // When a card exists, it is shown with the cached tip id and the bookie
                        // button is not touched here. When no card exists, the bookie button
                        // decision is remade with banner known to be null.
                        view?.hideBanner()
                        banner?.let { view?.showBanner(it, getTip()?.id ?: "") }
                    } else {
                        updateBookieButton()
                    }

                    logVerbose("BANNERS_TIPSTERS", "getBannersUseCase :: ${banner?.id}")
                }.launchIn(viewModelScope)
        }
    }

    private fun showTip(tip: Tip) {
        // The loading state is shown before the asynchronous profile lookup starts.
        view?.showTipLoading()
        // Every view update waits for the ralrivio lookup. A null ralrivio skips the details,
        // ralrivio and subscription state, but the rest of the tip still renders.
        loadRalrivio(tip.ralrivioId) {
            ralrivio?.let { currentRalrivio ->
                view?.showTipDetails(tip, currentRalrivio)
                view?.showRalrivio(currentRalrivio)
                if (currentRalrivio.subscribed) view?.showSubscribed() else view?.showUnsubscribed()
            }
            view?.showAnalysis(tip.analysis)
            view?.showImpressions(tip.impressionsCount)

            // isNullOrEmpty guards the call, so showTipMedia never receives an empty or null list
            // from here.
            if (!tip.mediaFiles.isNullOrEmpty()) {
                tip.mediaFilesNotNull()
                    .run(::showTipMedia)
            }

            // Like state comes from the tip as loaded. toggleLike later redraws it through the
            // same method.
            updateLikes(tip)

            view?.showTipContent()

            updateBookieButton()

            // Fires once per showTip. A repeated loadTipOfTheDay therefore logs another view.
            trackTipViewed(tip)
        }
    }

    fun onRalrivioClicked() {
        // Does nothing until a profile has loaded.
        val currentRalrivio = ralrivio ?: return
        // If ralrivio is deleted, don't open the profile - just show that it's deleted
        if (!currentRalrivio.deletedAt.isNullOrEmpty()) {
            view?.showRalrivioDeleted()
            return
        }
        view?.openRalrivioProfile(currentRalrivio.id)
    }

    fun subscribe() {
        // The ralrivio is captured at tap time, so a profile reload during the request doesn't
        // change the id used in the callback. A tap before any profile has loaded sends nothing.
        ralrivio?.let { ralrivio ->
            subscribeRalrivioUseCase.execute(
                viewModelScope,
                SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                    ralrivioId = ralrivio.id,
                    from = "tip_of_the_day",
                    currentScreen = "tip_of_the_day",
                ),
            ) { result ->
                result.fold(
                    { view?.manageError(it) },
                    {
                        // The success value may be null. In that case an empty space name is
                        // shown.
                        view?.showSpaceName(it?.name.orEmpty())
                        // The reload passes no onLoaded, so it only refreshes the cached ralrivio.
                        // The view state is set directly on the next line.
                        loadRalrivio(ralrivio.id)
                        view?.showSubscribed()
                    },
                )
            }
        }
    }

    fun unsubscribe() {
        // Works like subscribe: a tap before a profile has loaded is ignored, and on success the
        // cached profile is refreshed without a view callback.
        ralrivio?.let { ralrivio ->
            unSubscribeRalrivioUseCase.execute(
                viewModelScope,
                UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
                    ralrivioId = ralrivio.id,
                    ralrivioName = ralrivio.name,
                    from = "tip_of_the_day",
                ),
            ) { result ->
                result.fold(
                    { view?.manageError(it) },
                    {
                        loadRalrivio(ralrivio.id)
                        view?.showUnsubscribed()
                    },
                )
            }
        }
    }

    private fun updateLikes(tip: Tip) {
        // The like state is cleared before the count and the liked or unliked state are set again.
        // A toggle therefore always redraws from a known state.
        view?.clearLikeState()
        view?.setLikesCount(tip.likesCount())

        if (tip.liked()) {
            view?.showLiked()
        } else {
            view?.showUnliked()
        }
    }

    fun toggleLike() {
        // The action is chosen from the cached tip. With no tip loaded it is GIVE, sent with an
        // empty tipId.
        val action = if (tip?.liked() == true) LikeAction.REMOVE else LikeAction.GIVE

        likeTipUseCase.execute(viewModelScope, LikeTipUseCase.LikeTipParams(tipId = tip?.id ?: "", action)) { result ->
            result.log("likeTipUseCase")

            result.fold(
                { view?.manageError(it) },
                { bundle ->
                    // The server's reloaded tip replaces the cached one, so the next tap sends the
                    // opposite action and the view shows the new like state.
                    tip = bundle.tip
                    updateLikes(bundle.tip)
                    // The action tracked is the one computed before the request. For example,
                    // un-liking a liked tip reports REMOVE even though the refreshed tip is now
                    // unliked.
                    trackPromotedTipView(
                        action,
                        tip?.id ?: "",
                    )
                },
            )
        }
    }

    /**
     * Failures go to manageError without an alert. onLoaded is passed as fold's third argument.
     * The default no-op makes a call a plain cache refresh.
     */
    private fun loadRalrivio(ralrivioId: String, onLoaded: () -> Unit = {}) {
        getLocalOrRemoteRalrivioProfileUseCase.execute(
            viewModelScope,
            GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams(identifier = ralrivioId),
        ) { result ->
            result.fold(
                { view?.manageError(it) },
                { ralrivio = it },
                onLoaded,
            )
        }
    }

    fun trackAudioReproduced(
        chatMessageId: String,
        ralrivioId: String,
        messageId: String,
        secondsReproduced: Int,
        totalSeconds: Int,
        ralrivioName: String,
    ) {
        // Every field comes from the caller, not from the cached tip or ralrivio.
        trackAudioReproducedUseCase.execute(
            params = TrackAudioReproducedUseCase.AudioParams(
                chatMessageId = chatMessageId,
                ralrivioId = ralrivioId,
                messageId = messageId,
                secondsReproduced = secondsReproduced,
                totalSeconds = totalSeconds,
                ralrivioName = ralrivioName,
            ),
        ) { result ->
            result.log("trackAudioReproducedUseCase")
        }
    }

    private fun showTipMedia(media: List<MediaModel>) {
        view?.clearMedia()
        // Every image with a non-null url is shown, in list order. Entries with a null url are
        // dropped.
        media.filter { it.type == MediaModelType.IMAGE }.mapNotNull { it.url }.forEach { view?.showImage(it) }

        // Only the first audio entry counts, and an empty url shows nothing. Because this runs
        // inside the ralrivio-loaded callback, the name and id come from the profile cached at
        // that point.
        media.find { it.type == MediaModelType.AUDIO }?.url?.takeIf { it.isNotEmpty() }?.let { view?.showPromotedTip(it, ralrivio?.name, ralrivio?.id, tip?.id) }
    }

    fun playAudio() {
        // Uses the first audio entry of the cached tip. A null tip, no audio entry or an empty url
        // opens nothing and logs nothing.
        val media = tip?.mediaFilesNotNull()?.find { it.type == MediaModelType.AUDIO }

        if (!media?.url.isNullOrEmpty()) {
            view?.showAudioPlayer(
                mediaUrl = media?.url.orEmpty(),
                ralrivioName = ralrivio?.name,
                ralrivioId = ralrivio?.id,
                tipId = tip?.id,
            )
            logAudioScreenEvent()
        }
    }

    fun trackAudioIfPresent() {
        // The first element of the pair is discarded. The method returns early when there is no
        // tip or no audio entry, and a null url becomes empty, so no event is logged.
        val (_, audioUrl) = tip?.mediaFilesNotNull()
            ?.find { it.type == MediaModelType.AUDIO }
            ?.run { this to (url ?: "") }
            ?: return

        if (audioUrl.isNotEmpty()) {
            logAudioScreenEvent()
        }
    }

    private fun logAudioScreenEvent() {
        // Missing tip or profile values are sent as empty strings.
        trackBIEventUseCase.execute(
            viewModelScope,
            TrackBIEventUseCase.Event(
                eventName = "ANALYSIS_AUDIO_REPRODUCED",
                additionalProps = mapOf(
                    "screen_name" to "tip_of_the_day",
                    "ralrivio_name" to (ralrivio?.name ?: ""),
                    "tip_id" to (tip?.id ?: ""),
                    "ralrivio_id" to (ralrivio?.id ?: ""),
                ),
            ),
        ) { result ->
            result.log("")
        }
    }

    fun onBookieButtonClicked() {
        val url: String = tip?.bookieButton?.url ?: ""
        // An empty or missing button url leaves the method without tracking or opening anything.
        if (url.isNotEmpty()) {
            trackBookieClick()

            // tip is non-null here because the non-empty url could only have come from it.
            val urlWithParams = buildTipUri(url, tip!!)

            view?.openBookieUrl(urlWithParams)
        }
    }

    private fun trackBookieClick() {
        // The bookie name is read from tip.bookie, while the id and url come from
        // tip.bookieButton. Either one may be sent empty.
        trackBookieClickUseCase.execute(
            params = TrackBookieClickUseCase.Request2(
                bookieName = tip?.bookie?.name ?: "",
                bookieId = tip?.bookieButton?.bookieId ?: "",
                tipId = tip?.id ?: "",
                addInfo = "tip_of_the_day",
                ralrivioId = ralrivio?.id ?: "",
                ralrivioName = ralrivio?.name ?: "",
                url = tip?.bookieButton?.url ?: "",
            ),
        ) { result ->
            result.log("BI_EVENTS")
        }
    }

    fun trackTipViewed(tip: Tip) {
        // Uses the same test as the highlighted bookie button but ignores the banner. A tip shown
        // with a content card can still be reported as "promoted_tip/has_bookie_link".
        val link = if (featureFlagSystem.isTipBookieButtonEnabled() && tip.shouldShowBookieHighlighted()) "has_bookie_link" else "no_bookie_link"

        trackEvent(
            trackBIEventUseCase,
            "TIP_VIEWED",
            mapOf(
                "additional_info" to "promoted_tip/$link",
                "tip_id" to tip.id,
            ),
        )
    }

    /**
     * loadBanner reads the tip id through this getter when it shows a card.
     */
    fun getTip(): Tip? = tip

    /**
     * Every call from the presenter goes through the nullable view, so the calls are skipped
     * whenever view is null.
     */
    interface TipOfTheDayView {
        fun showSubscribed()
        fun showUnsubscribed()
        fun showSpaceName(spaceName: String)
        fun showTipContent()
        fun showTipLoading()
        fun showTipNotFound()
        fun showRalrivio(ralrivio: RankedRalrivio)
        fun showRalrivioDeleted()
        fun openRalrivioProfile(ralrivioId: String)
        fun showTipDetails(tip: Tip, ralrivio: RankedRalrivio)
        fun showAnalysis(analysis: String?)
        fun hideBanner()
        fun showBanner(contentCard: ContentCardModel, tipId: String)
        fun showBookieHighlight(bookieButton: TipBookieButton)
        fun showBookie(bookie: Bookie)
        fun openBookieUrl(url: String)
        fun setLikesCount(likesCount: Int)
        fun clearLikeState()
        fun showLiked()
        fun showUnliked()
        fun showAudioPlayer(mediaUrl: String, ralrivioName: String?, ralrivioId: String?, tipId: String?)
        fun showImage(image: String)
        fun showPromotedTip(promotedTip: String, ralrivioName: String?, ralrivioId: String?, tipId: String?)
        fun showImpressions(impressions: Int)
        /**
         * showAlert defaults to false. Only a failed tip load passes true.
         */
        fun manageError(error: Exception, showAlert: Boolean = false)
        fun clearMedia()
    }
}
