/*
 * Drives a tip detail screen: it loads a ralrivio profile, then the locally stored tip, then a
 * banner, a live tip stream and a translation check, and renders each result through the nested
 * view interface. The loaded ralrivio, space, logged user, tip and banner sit in mutable fields.
 * Load callbacks write them, and click handlers and the visibility rules for the edit,
 * owner-action and bookie buttons read them. Each stream emission replaces the stored tip and
 * re-runs those rules. Translation runs in three steps (check destination, download model,
 * translate), and their result callbacks switch to mainDispatcher before touching the view.
 */
package com.calnonia.presentation.tips.detail

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logVerbose as Log
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import app.extensions.buildTipUri
import app.extensions.isRalrivioAccount
import app.extensions.withName
import app.banner.contentcards.GetContentCardsForTipUseCase
import app.common.resultkit.fold
import app.common.resultkit.foldThen
import app.common.resultkit.launch
import app.common.resultkit.logResult
import app.tip.request.CountTipsUseCase
import app.tip.request.GetStreamedTipByIdUseCase
import app.tip.request.GetTipByIdUseCase
import app.tip.status.isOwnedPending
import app.tip.status.isResolved
import analytics.usecase.TrackBIEventUseCase
import domain.analytics.TrackAudioReproducedUseCase
import domain.analytics.TrackBookieClickUseCase
import tracking.usecase.TrackScreenUseCase
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.di3.GetLoggedUserInMemoryUseCase
import feature.flag.FeatureFlagSystem
import translate.CheckValidTranslateDestinationUseCase
import translate.DownloadTranslationModelUseCase
import translate.GetLanguageUseCase
import translate.TranslateTextUseCase
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * The use cases are called with viewModelScope. The dispatcher parameter runs the upstream of the
 * banner and tip flows through flowOn, while mainDispatcher is used only by the translation result
 * callbacks.
 */
class LorbeTiaPresenter(private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteRalrivioProfileUseCase,
                         private val getLocalOrRemoteSpaceByIdUseCase: GetLocalOrRemoteSpaceByIdUseCase,
                         private val getLocalTipByIdUseCase: GetTipByIdUseCase,
                         private val getStreamedTipByIdUseCase: GetStreamedTipByIdUseCase,
                         private val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
                         private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
                         private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioSpaceUseCase,
                         private val updateChatNotificationSettingsUseCase: UpdateSpacesNotificationSettingsUseCase,
                         private val updateTipOpenedUseCase: CountTipsUseCase,
                         private val getContentCardsForTipUseCase: GetContentCardsForTipUseCase,
                         private val trackAdjustEventUseCase: TrackScreenUseCase,
                         private val trackBIEventUseCase: TrackBIEventUseCase,
                         private val trackBookieClickUseCase: TrackBookieClickUseCase,
                         private val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
                         private val featureFlagSystem: FeatureFlagSystem,
                         private val checkValidTranslateDestinationUseCase: CheckValidTranslateDestinationUseCase,
                         private val downloadTranslationModelUseCase: DownloadTranslationModelUseCase,
                         private val translateTextUseCase: TranslateTextUseCase,
                         private val getDestinationLanguageForTranslateUseCase: GetLanguageUseCase,
                         private val dispatcher: CoroutineDispatcher,
                         private val mainDispatcher: CoroutineDispatcher) :
        BasePresenter<LorbeTiaPresenter.LorbeTiaView>() {

    // Set only by setUp. Reading it earlier, including from outside through this public property,
    // throws UninitializedPropertyAccessException.
    lateinit var tipId: String
    private var ralrivioId: String? = null
    // sourceScreenName and sourceChannel feed only the view-tracking event, where sourceChannel
    // becomes the channel segment of additional_info.
    private var sourceScreenName: String? = null
    private var sourceChannel: String? = null
    private var sourceExtra: String? = null
    private var isDeepLink = false

    // Null until the first profile load stores a result, so every handler guarded by ralrivio?.let
    // does nothing before then. It is replaced on every reload, including after subscribe and
    // unsubscribe.
    private var ralrivio: RankedRalrivio? = null
    private var space: SpaceModel? = null
    // Filled once per setUp by loadLoggedUser and read by the ownership checks and getUserId.
    private var loggedUser: User? = null
    // First set from the local lookup, which may store null, then overwritten by each emission of
    // the streamed tip.
    private var tip: Tip? = null
    // Holds the first content card from the single banner load. While it is non-null,
    // refreshBookieButton never shows the bookie button.
    private var banner: ContentCardModel? = null

    // Entry point, and it must run before any click handler, since tipId is lateinit and reading
    // it earlier throws. The order matters: the ralrivio is loaded first, then the local tip, and
    // only then the banner, stream and translation check, because those read the stored tip. When
    // ralrivioId is null, nothing below is started.
    fun setUp(isDeepLink: Boolean, tipId: String, ralrivioId: String?, sourceScreenName: String?,
              sourceChannel: String?, sourceExtra: String?) {
        // The fields are assigned before loading starts because the chained callbacks read
        // ralrivioId, sourceChannel and sourceScreenName.
        this.isDeepLink = isDeepLink
        this.tipId = tipId
        this.ralrivioId = ralrivioId
        this.sourceScreenName = sourceScreenName
        this.sourceChannel = sourceChannel
        this.sourceExtra = sourceExtra
        loadRalrivio {
            // Started alongside the local tip lookup and not awaited. Its failure only shows an
            // error.
            updateTipOpened()
            loadLocalTip(tipId) {
                // All three read the tip stored by loadLocalTip. loadBanner returns early when
                // that tip is null, and the translation check skips an empty analysis.
                loadBanner()
                loadTip(tipId)
                checkAnalysisTranslation()
            }
        }
    }

    private fun subscribeToRalrivio()  {
        ralrivio?.let { t ->
            val params = SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(t.id, "tip_detail", "tip_detail")
            // A failure only shows the error. A success passes the returned space, which may be
            // null, on to onSubscribed.
            subscribeRalrivioUseCase.execute(viewModelScope, params) { result ->
                result.fold({ view?.showError(it) }, { space -> onSubscribed(t, space) })
            }
        }
    }

    private fun onSubscribed(ralrivio: RankedRalrivio, space: SpaceModel?) {
        // A null space shows an empty name.
        view?.showSubscriptionSuccess(space?.name ?: "")
        // The reload refreshes ralrivio.subscribed, so a later onSubscribeClick opens the options
        // header. showSubscribed below runs at once and does not wait for the reload.
        loadRalrivioProfile(ralrivio.id)
        view?.showSubscribed()
    }

    // An already-subscribed ralrivio shows the options header instead of subscribing again.
    fun onSubscribeClick()  {
        ralrivio?.let { t ->
            if (t.subscribed){
                showRalrivioHeaderInfo()
                return@let
            }
            if (!t.subscribed) {
                subscribeToRalrivio()
            }
        }
    }

    fun onBookieButtonClick()  {
        // A missing tip, bookie button or url all collapse to an empty string, so nothing is
        // tracked or opened.
        val url = tip?.bookieButton?.url.orEmpty()
        if (url.isNotEmpty()) {
            trackBookieClick()
            // The url was non-empty, which means tip was non-null when it was read.
            val uri = buildTipUri(url, tip!!)
            view?.openUrl(uri)
        }
    }

    // Works on the tip passed in, not on the stored one.
    fun onBetslipClick(tip: Tip)  {
        val url = tip.betslipImage?.url.orEmpty()
        if (url.isNotEmpty()) {
            view?.showBetslipImage(url)
        }
    }

    fun onRalrivioClick()  {
        ralrivio?.also {
            // A null or empty deletedAt means the ralrivio still exists.
            if (it.deletedAt.isNullOrEmpty()){
                view?.navigateToRalrivioProfile(it.id)
            } else {
                view?.showRalrivioDeleted()
            }
        }
    }

    fun onTipChatClick()  {
        view?.navigateToTipChat(tipId)
    }

    fun onTipInfoClick()  {
        view?.navigateToTipInfo(tipId)
    }

    fun onPlayAudioClick()  {
        // Picks the first audio item. Only tracking happens here, and only when that item has a
        // non-empty url.
        val media = tip?.mediaFilesNotNull()?.filter { it.type == MediaModelType.AUDIO }?.firstOrNull()
        if (!media?.url.isNullOrEmpty()) {
            trackAudioReproduced()
        }
    }

    // Returns to the untranslated analysis and offers translation again.
    fun showAnalysis()  {
        view?.showTranslateButton()
        view?.showAnalysis(tip?.analysis)
    }

    // True only for a ralrivio account that is either the ralrivio itself or listed in the ralrivio's
    // owners.
    private fun isRalrivioOwner(): Boolean {
        return isRalrivioAccount(loggedUser) && (ralrivio?.id == loggedUser?.id || isLoggedUserOwner())
    }

    // The model download and the language lookup run independently. The activation event fires
    // once the language resolves, even with a null language after a lookup failure.
    fun onViewCreated()  {
        view?.showTranslationLoading()
        downloadTranslationModel()
        // Uses the ralrivioId passed to setUp, not the id of the loaded profile.
        getDestinationLanguage { trackTranslationActivated(ralrivioId, it) }
    }

    fun unsubscribeRalrivio()  {
        ralrivio?.also { t ->
            val params = UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(t.id, t.name, from = "tip_detail")
            unSubscribeRalrivioUseCase.execute(viewModelScope, params) { result ->
                result.fold({ view?.showError(it) }, { onUnsubscribed(t) })
            }
        }
    }

    // Reloads the profile so the stored ralrivio reflects the unsubscription.
    private fun onUnsubscribed(ralrivio: RankedRalrivio) {
        loadRalrivioProfile(ralrivio.id)
        view?.showUnsubscribed()
    }

    private fun downloadTranslationModel()  {
        // The analysis is sent as a one-item list, as empty text when the tip or analysis is
        // missing. The lambda reports model validity, while the fold below handles a failure of
        // the use case itself, so errors come back on two paths.
        val params = DownloadTranslationModelUseCase.DownloadParams(listOf(tip?.analysis.orEmpty())) { valid, error -> onTranslationModelResult(valid, error) }
        downloadTranslationModelUseCase.execute(viewModelScope, params) { result ->
            result.fold({ onTranslationModelError(it) }, { })
        }
    }

    private fun onTranslationModelResult(valid: Boolean, error: Exception?) {
        Log("TRANSLATION", "valid: $valid, error: $error")
        // Re-enters on mainDispatcher before touching the view.
        launchOn(mainDispatcher) {
            // When the model is valid, translateAnalysis takes over and reports through
            // onTranslationLanguageResult.
            if (valid) {
                translateAnalysis()
            } else {
                // An invalid result without an error falls back to the original analysis silently.
                if (error != null) {
                    view?.showError(error)
                }
                view?.showTranslateButton()
                view?.showAnalysis(tip?.analysis)
            }
        }
    }

    // Unlike the invalid-model path, this path does not show the analysis text again.
    // showTranslationUnavailable is a no-op unless the view overrides it.
    private fun onTranslationModelError(it: Exception) {
        view?.showError(it)
        view?.showTranslationUnavailable()
        view?.showTranslateButton()
    }

    // Does nothing. onAudioStopped forwards here.
    fun onLorbeTiaEnd() {}

    // The screen's names for the handlers above.

    fun loadTip(fromChat: Boolean, tipId: String, ralrivioId: String?, scc: String?, comingFrom: String?,
                comingFromForVideo: String?) = setUp(fromChat, tipId, ralrivioId, scc, comingFrom, comingFromForVideo)

    fun onRalrivioClicked() = onRalrivioClick()

    fun onFollowClicked() = onSubscribeClick()

    fun onBetClicked() = onBookieButtonClick()

    fun onEditArgumentClicked() = onTipChatClick()

    fun onCloseTipClicked() = onTipInfoClick()

    fun onActivateTranslationClicked() = onViewCreated()

    fun onShowOriginalClicked() = showAnalysis()

    fun onPuntTipClicked(tip: Tip) = onBetslipClick(tip)

    fun onRalrivioUnfollowed() = unsubscribeRalrivio()

    fun onAudioPlayed() = onPlayAudioClick()

    fun onAudioStopped() = onLorbeTiaEnd()

    /** The analysis audio played to its end: reported with this tip and ralrivio. */
    fun onAudioCompleted(url: String?, channel: String?, user: String?, startPosition: Int, endPosition: Int, teamId: String?) =
        onAudioTrackEvent(tipId, ralrivioId.orEmpty(), ralrivio?.name.orEmpty(), endPosition - startPosition, endPosition, url.orEmpty())

    // Gives an empty string until the logged user has loaded.
    fun getUserId(): String = loggedUser?.id.orEmpty()

    // Sends seconds and total as given. From onAudioCompleted, positions 30 to 90 give seconds 60
    // and total 90. The url parameter is not passed into the event.
    fun onAudioTrackEvent(tipId: String, ralrivioId: String, ralrivioName: String, seconds: Int, total: Int, url: String) {
        val params = TrackAudioReproducedUseCase.AudioParams(tipId, ralrivioId, ralrivioName = ralrivioName,
                secondsReproduced = seconds, totalSeconds = total)
        // The result is only logged. Nothing reaches the view.
        trackAudioReproducedUseCase.launch(params = params) { it.logResult("trackAudioReproducedUseCase") }
    }

    fun isLoggedUserOwner(): Boolean {
        // True only when some owner's ownerId equals the logged user's id. A null or empty owners
        // list gives false.
        return (ralrivio?.owners?: emptyList()).find { owner -> owner.ownerId == loggedUser?.id }?.let { true }?:false
    }

    // The callback only runs when ralrivioId is non-null. A null id leaves the tip unloaded.
    private fun loadRalrivio(callback: () -> Unit) {
        ralrivioId?.let { id ->
            loadRalrivioProfile(id) { onRalrivioProfileReady(callback) }
        }
    }

    private fun onRalrivioProfileReady(callback: () -> Unit) {
        ralrivio?.let { t ->
            if (t.isChallenge) {
                // Challenge tipsters take their header from the space whose id is the ralrivio's
                // id, not from the ralrivio profile.
                loadSpace(ralrivio?.id ?: "") { showSpaceHeader() }
            } else {
                // The header uses the profile's own subscriber count and subscribed flag.
                showRalrivioInfo(t)
            }
            // The edit buttons are first evaluated once the user is known. Later stream emissions
            // evaluate them again.
            loadLoggedUser { refreshEditButtons() }
        }
        // Runs even when no ralrivio was stored, so the tip still loads after a failed profile
        // fetch.
        callback()
    }

    private fun showTipMedia(tip: Tip)  {
        // Clearing first keeps repeated stream emissions from adding the same images twice.
        view?.clearMedia()
        val allMedia = tip.mediaFilesNotNull()
        val betslipImage = tip.betslipImage
        // The betslip image always comes first when it has a url.
        if (!betslipImage?.url.isNullOrEmpty()) {
            view?.addImage(betslipImage!!)
        }
        // Other images follow in list order, skipping the betslip by id and any empty url. With
        // betslip A, image B and image C with a null url, the view gets A, then B.
        allMedia
                .filter { it.type == MediaModelType.IMAGE }
                .filter { m -> m.id != betslipImage?.id }
                .filter { m -> !m.url.isNullOrEmpty() }
                .forEach { image ->
                    view?.addImage(image)
                }
        // Only the first audio item is considered. If its url is empty, no player is shown even
        // when a later audio item has a url.
        allMedia
                .firstOrNull { it.type == MediaModelType.AUDIO }?.also {
                    if (!it.url.isNullOrEmpty()) {
                        view?.showAudioPlayer(it.url!!, ralrivio?.name, ralrivio?.id, tip.id)
                    }
                }
    }

    private fun loadBanner()  {
        // Runs once from setUp. A tip that arrives only through the stream never triggers a banner
        // load.
        if (tip != null) {
            val bookieId = tip?.bookieButton?.bookieId
            // take(1) keeps only the first list of cards, so later card updates never reach the
            // screen.
            getContentCardsForTipUseCase.execute(tip?.id, tip?.ralrivioId, bookieId).withName("BANNERS")
                    .take(1)
                    .flowOn(dispatcher)
                    .catch { view?.showError(it as Exception) }
                    .onEach { cards ->
                        setBanner(cards.getOrNull(0))
                        if (banner != null) {
                            view?.hideBookieButton()
                            banner?.let { view?.showBanner(it) }
                        } else {
                            refreshBookieButton()
                        }
                        Log("BANNERS_TIPSTERS", "getBannersUseCase :: ${banner?.id}")
                    }
                    .launchIn(viewModelScope)
        }
    }

    private fun storeRalrivio(ralrivio: RankedRalrivio?)  {
        this.ralrivio = ralrivio
    }

    private fun setBanner(banner: ContentCardModel?)  {
        this.banner = banner
    }

    private fun setTip(tip: Tip?)  {
        this.tip = tip
    }

    private fun loadLoggedUser(userCallback: () -> Unit)  {
        // The user callback continues with refreshEditButtons.
        getLoggedUserInMemoryUseCase.launch(viewModelScope) { result ->
            result.foldThen({ view?.showError(it) }, { storeLoggedUser(it) }, { userCallback() })
        }
    }

    private fun storeLoggedUser(it: User)  {
        loggedUser = it
    }

    private fun loadLocalTip(tipId: String, tipCallback: () -> Unit)  {
        // The callback continues the setUp chain with the banner, stream and translation check.
        getLocalTipByIdUseCase.execute(viewModelScope, tipId) { result ->
            result.foldThen({ view?.showError(it) }, { onTipLoaded(tipId, it) }, { tipCallback() })
        }
    }

    private fun showRalrivioHeader()  {
        // Opens the options header for a ralrivio that is already subscribed.
        ralrivio?.also { t ->
            view?.showRalrivioOptions(t.id, t.name, t.avatarUrl, t.userIsPremium(), t.isChallenge)
        }
    }

    private fun onTipLoaded(tipId: String, tip: Tip?)  {
        // The tip is stored before tracking, because the view event reads its promotion context
        // and bookie data.
        setTip(tip = tip)
        trackLorbeTiaViewed(tipId, sourceChannel)
    }

    private fun trackAudioReproduced()  {
        // Every value falls back to an empty string when the ralrivio or tip is missing.
        val tipStatsInfo = mapOf(
                "screen_name" to "tip_detail",
                "ralrivio_name" to (ralrivio?.name.orEmpty()),
                "tip_id" to (tip?.id.orEmpty()),
                "ralrivio_id" to (ralrivio?.id.orEmpty())
        )
        val event = TrackBIEventUseCase.Event("ANALYSIS_AUDIO_REPRODUCED", prop = tipStatsInfo)
        trackBIEventUseCase.execute(viewModelScope, event) { it.logResult("") }
    }

    // The empty default callback suits the reloads after subscribe and unsubscribe, which only
    // need the stored ralrivio refreshed.
    private fun loadRalrivioProfile(ralrivioId: String, ralrivioCallback: () -> Unit = {})  {
        val params = GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams(identifier = ralrivioId)
        getLocalOrRemoteRalrivioProfileUseCase.execute(viewModelScope, params) { result ->
            result.foldThen({ view?.showError(it) }, { storeRalrivio(it) }, { ralrivioCallback() })
        }
    }

    private fun showRalrivioInfo(ralrivio: RankedRalrivio)  {
        // A null name is shown as an empty string.
        view?.showHeaderInfo(ralrivio.name.orEmpty(), ralrivio.avatarUrl, ralrivio.subscribersCount, ralrivio.subscribed)
    }

    private fun trackBookieClick()  {
        // ralrivioId here comes from the tip, while ralrivioName comes from the loaded ralrivio.
        val request = TrackBookieClickUseCase.Request2(
                bookieName = tip?.bookie?.name.orEmpty(),
                bookieId = tip?.bookieButton?.bookieId.orEmpty(),
                tipId = tip?.id.orEmpty(),
                ralrivioName = ralrivio?.name.orEmpty(),
                ralrivioId = tip?.ralrivioId.orEmpty(),
                addInfo = "tip_detail",
                url = tip?.bookieButton?.url.orEmpty()
        )
        trackBookieClickUseCase.launch(params = request) { it.logResult("BI_EVENTS") }
    }

    private fun loadSpace(id: String, spaceCallback: () -> Unit)  {
        val params = GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams(id)
        getLocalOrRemoteSpaceByIdUseCase.execute(viewModelScope, params) { result ->
            result.foldThen({ view?.showError(it) }, { storeSpace(it) }, { spaceCallback() })
        }
    }

    private fun storeSpace(a0: SpaceModel?)  {
        this.space = a0
    }

    private fun showRalrivioHeaderInfo()  = showRalrivioHeader()

    private fun showSpaceHeader()  {
        // A missing space shows an empty name, zero followers and not followed.
        view?.showHeaderInfo(space?.name.orEmpty(), space?.avatarUrl, space?.followersCount ?: 0, space?.followed ?: false)
    }

    private fun trackLorbeTiaViewed(tipId: String, channel: String?)  {
        val promotionContext = tip?.promotionContext
        val promotionCode = promotionContext?.promotionType ?: ""
        val promotionTrackingKey = promotionContext?.keyForTracking ?: ""
        val hasBookie = if (hasBookieLink()) "has_bookie_link" else "no_bookie_link"
        // For channel "push", a visible bookie link and no promotion context, this gives
        // "push/has_bookie_link//". A null channel is interpolated as the text "null".
        val additionalInfo = "$channel/$hasBookie/$promotionCode/$promotionTrackingKey"
        // The first map carries additional_info and tip_id. The second carries the source screen,
        // link flag, bookie and ralrivio details.
        trackEvent(
                trackBIEventUseCase,
                "TIP_DETAIL_VIEWED",
                mapOf("additional_info" to additionalInfo, "tip_id" to tipId),
                mapOf(
                        "tip_id" to tipId,
                        "source_screen_name" to sourceScreenName.orEmpty(),
                        "has_link" to hasBookieLink().toString(),
                        "bookie_name" to tip?.bookie?.name.orEmpty(),
                        "ralrivio_id" to ralrivio?.id.orEmpty(),
                        "ralrivio_name" to ralrivio?.name.orEmpty()
                )
        )

        // Deep-link views are left out of the organic view event.
        if (channel != "deeplink_detail_channel") {
            trackAdjustEventUseCase.execute(viewModelScope, "ORGANIC_TIP_DETAIL_VIEW") { it.logResult("ADJUST") }
        }
    }

    private fun hasBookieLink(): Boolean {
        // All three must hold: no restriction, a highlighted bookie on the tip, and the feature
        // flag turned on.
        return (!isTipRestricted()
                && tip?.shouldShowBookieHighlighted() == true
                && featureFlagSystem.isTipBookieButtonEnabled())
    }

    // Restricted means the owner is viewing an owned-pending tip. Such a tip gets owner actions and
    // never a bookie link.
    private fun isTipRestricted(): Boolean {
        return isRalrivioOwner() && isTipPrivate()
    }

    private fun isTipPrivate(): Boolean {
        // The return inside the inline also-lambda returns from the whole function, so a null tip
        // reaches the final false.
        tip?.also {
            return isOwnedPending(it)
        }
        return false
    }

    private fun isTipResolved(): Boolean {
        tip?.also {
            return isResolved(it)
        }
        return false
    }

    private fun updateTipOpened() {
        // Sends the tipId field. Success is ignored.
        updateTipOpenedUseCase.execute(viewModelScope, tipId) { result ->
            result.fold({ view?.showError(it) }, { })
        }
    }

    private fun loadTip(tipId: String)  {
        // A failure to obtain the stream shows an error, and the screen then relies only on the
        // local tip.
        getStreamedTipByIdUseCase.execute(viewModelScope, tipId) { result ->
            result.fold({ view?.showError(it) }, { manageStream(it) })
        }
    }

    private fun manageStream(stream: Flow<Tip>)  {
        // The collection lives as long as viewModelScope. Each emission re-renders the tip and
        // re-evaluates all three button rules.
        stream.withName("TIP_DETAIL")
                .flowOn(dispatcher)
                .catch { error -> view?.showError(error) }
                .onEach { streamed ->
                    setTip(streamed)
                    tip?.also { t ->
                        view?.showTip(t)
                        view?.showAnalysis(t.analysis)
                        showTipMedia(t)
                        // The loading indicator is hidden only after a streamed tip arrives.
                        view?.hideLoading()

                        refreshEditButtons()
                        refreshActionButtons()
                        refreshBookieButton()
                    }
                }
                .launchIn(viewModelScope)
    }

    private fun translateAnalysis()  {
        val analysis = tip?.analysis.orEmpty()
        // The lambda reports validity and a result. onTranslationLanguageResult shows that result
        // as the analysis text.
        val params = TranslateTextUseCase.TranslateParams(analysis) { valid, language -> onTranslationLanguageResult(valid, language) }
        translateTextUseCase.execute(viewModelScope, params) { result -> result.fold({ onTranslationError(it) }, { }) }
    }

    private fun getDestinationLanguage(languageCallback: (String?) -> Unit) {
        getDestinationLanguageForTranslateUseCase.launch(viewModelScope) { result ->
            result.fold({
                view?.showError(it)
                languageCallback(null)
            }, { languageCallback(it) })
        }
    }

    private fun trackTranslationActivated(ralrivioId: String?, language: String?) {
        val params = mapOf(
                "ralrivio_id" to ralrivioId.orEmpty(),
                "screen" to "tip_detail",
                "language" to language.orEmpty()
        )
        // The same map is passed as both property sets.
        trackEvent(trackBIEventUseCase, "TRANSLATION_ACTIVATED", params, params)
    }

    private fun checkAnalysisTranslation()  {
        // Skipped when the local tip is missing or has an empty analysis, so no translate button
        // appears from this check.
        if (!tip?.analysis.isNullOrEmpty()) {
            val params = CheckValidTranslateDestinationUseCase.CheckValidParams(listOf(tip?.analysis.orEmpty())) { valid, language -> onTranslationLanguageCheck(valid, language) }
            checkValidTranslateDestinationUseCase.execute(viewModelScope, params) { result ->
                result.fold({ onTranslationError(it) }, { })
            }
        }
    }

    private fun onTranslationLanguageCheck(valid: Boolean, language: String?) {
        Log("TRANSLATION", "valid: $valid, language: $language")
        // The translate button is offered only to viewers who are neither the ralrivio account
        // owner nor listed in the owners.
        if (!isRalrivioOwner() && !isLoggedUserOwner()) {
            if (valid) {
                view?.showTranslateButton()
            }
        }
    }

    private fun onTranslationError(it: Exception) {
        view?.showError(it)
    }

    private fun onTranslationLanguageResult(valid: Boolean, language: String?) {
        Log("TRANSLATION", "valid: $valid, language: $language")
        launchOn(mainDispatcher) {
            if (valid) {
                // On success, the second callback value replaces the analysis text, and the button
                // switches to showing the original.
                view?.showOriginalButton()
                view?.showAnalysis(language)
            } else {
                view?.showTranslateButton()
            }
        }
    }

    private fun refreshEditButtons()  {
        // Editing is offered to owners only while the tip is owned-pending and not resolved.
        if (isRalrivioOwner() && !isTipResolved() && isTipPrivate()){
            view?.showEditButtons()
        } else {
            view?.hideEditButtons()
        }
    }

    private fun refreshActionButtons()  {
        // Owner actions follow isTipRestricted exactly, so they appear only for an owned-pending
        // tip viewed by its owner.
        if (isTipRestricted()){
            view?.showOwnerActions()
        } else {
            view?.hideOwnerActions()
        }
    }

    private fun refreshBookieButton()  {
        // The bookie button is shown only when hasBookieLink holds and no banner is stored. In
        // every other case the bookie details, if any, are shown and the button is hidden.
        when {
            hasBookieLink() && banner == null -> tip?.bookieButton?.also {
                view?.showBookieButton(it)
            }
            else -> {
                tip?.bookie?.also {
                    view?.showBookie(it)
                }
                view?.hideBookieButton()
            }
        }
    }

    // Most methods have default bodies that forward to the screen-named methods declared further
    // down. An implementer must supply those methods plus the eight declarations that have no body
    // here.
    interface LorbeTiaView {
        fun showAudioPlayer(url: String, ralrivioName: String?, ralrivioId: String?, tipId: String?) = playAudio(url, ralrivioName, ralrivioId, tipId)

        fun showTip(tip: Tip) = showTipDetails(tip)

        fun navigateToTipInfo(tipId: String) = openTip(tipId)

        fun showBookieButton(bookieButton: TipBookieButton)

        fun showOwnerActions()

        fun showTranslationUnavailable() {}

        fun showSubscribed() = showSpaceReady()

        fun showHeaderInfo(name: String, avatarUrl: String?, followersCount: Int, followed: Boolean) = showRalrivioInfo(name, avatarUrl, followersCount, followed)

        fun showRalrivioDeleted() = showDeletedRalrivio()

        fun showUnsubscribed() = showRalrivioLoaded()

        /**
         * The arguments are reordered on the way through: avatarUrl goes second and name third.
         */
        fun showRalrivioOptions(ralrivioId: String, name: String?, avatarUrl: String?, isPremium: Boolean, isChallenge: Boolean) = showRalrivioHeaderInfo(ralrivioId, avatarUrl, name, isPremium, isChallenge)

        fun showBetslipImage(url: String)

        fun showEditButtons() = showEditable()

        fun showError(error: Throwable)

        fun showAnalysis(analysis: String?) = showAnalysisText(analysis)

        fun showSubscriptionSuccess(name: String) = showSpaceName(name)

        fun openUrl(url: String)

        fun showBanner(banner: ContentCardModel)

        fun navigateToTipChat(tipId: String) = openTipChat(tipId)

        fun hideEditButtons() = hideEditable()

        fun hideOwnerActions()

        /**
         * Showing the translate button forwards to hideTranslationProgress. Several translation
         * paths rely on it to end the loading state started by onViewCreated.
         */
        fun showTranslateButton() = hideTranslationProgress()

        /**
         * hideBookieButton forwards to refreshTipData. It is called when a banner replaces the
         * button and from the else branch of refreshBookieButton.
         */
        fun hideBookieButton() = refreshTipData()

        fun showOriginalButton() = showTranslatedNotice()

        fun addImage(media: MediaModel) = showMediaItem(media)

        fun navigateToRalrivioProfile(ralrivioId: String) = openSylaRia(ralrivioId)

        fun clearMedia()

        fun showBookie(bookie: Bookie) = showBookieDetails(bookie)

        fun showTranslationLoading() = showTranslationProgress()

        fun hideLoading() = hideProgress()

        // The screen's names for the calls above.
        fun playAudio(url: String, channelId: String?, messageId: String?, teamId: String?)
        fun showTipDetails(tip: Tip)
        fun openTip(tipId: String)
        fun showSpaceReady()
        fun showRalrivioInfo(name: String, ralrivioAvatar: String?, tips: Int, ready: Boolean)
        fun showDeletedRalrivio()
        fun showRalrivioLoaded()
        fun showRalrivioHeaderInfo(ralrivioId: String, channel: String?, channelName: String?, ready: Boolean, joined: Boolean)
        fun showEditable()
        fun showAnalysisText(text: String?)
        fun showSpaceName(channel: String)
        fun openTipChat(tipId: String)
        fun hideEditable()
        fun hideTranslationProgress()
        fun refreshTipData()
        fun showTranslatedNotice()
        fun showMediaItem(mediaModel: MediaModel)
        fun openSylaRia(ralrivioId: String)
        fun showBookieDetails(bookie: Bookie)
        fun showTranslationProgress()
        fun hideProgress()
        fun showLoading()
        fun showTipContent()
    }
}
