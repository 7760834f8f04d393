/*
 * Keeps the channel ("spaces") tab's list and mini-player state, and turns UI events into effects.
 * Spaces come from two places: a one-shot fetch in loadInitialData and a streamed source started
 * on each OnResume. Both replace shared lists, which computeSpaces combines with the TIPSTERS
 * banner, premium content cards and the current filter flags; the use case's result becomes
 * displayedElements and a Spaces state. OnStart starts the signal and unread-count collectors,
 * OnResume loads the banner, premium cards, stream and logged user, and OnStop cancels a pending
 * premium card load. List actions (unfollow, silence, share, pin) call use cases and then send a
 * completion effect.
 */
package app.feature

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics.BaseViewModel
import app.audio2.logInfo
import app.audio2.logVerbose
import app.audio4.AudioMiniPlayerStatus
import app.banner.contentcards.GetContentCardsUseCase
import app.banner.contentcards.PremiumContentCardsUseCase
import app.domain.spaces.ClearSpaceSectionUseCase
import app.domain.spaces.ClearSpaceSectionUseCase2
import app.domain.spaces.SpacesListUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import app.extensions.hasCreatedAt
import app.extensions.toAppError
import app.notification.usecase.GetUnreadCountUseCase
import app.signals.ProcessSpacesFlowSource
import snackbar.SnackbarAction
import app.spaces.ui.SpacesEvent
import app.spaces.ui.SpacesEvent.*
import app.spaces.ui.SpacesViewState
import app.spaces.ui.UiEvent
import app.spaces.usecase.GetAllStreamedSpacesUseCase
import unfollow.UnfollowOption
import app.sync.CheckUserCreatedAfterUseCase
import app.di3.LoadLoggedUserUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics2.TrackHelpCenterViewUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import com.calnonia.model.signals.FollowedRalrivioFromFlow
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.spaces.SpaceEmptyStateType
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpacesListElement
import com.calnonia.model.spaces.toChannels
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User
import spaces.data.SpaceFetcher
import spaces.data.SpaceListFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * Screen state is split two ways: the SpacesViewState passed through setState, and the Compose
 * snapshot properties below, which the UI reads directly. Flows collected with
 * launchIn(viewModelScope) stop when that scope is cancelled as the ViewModel is cleared.
 */
class SpacesViewModel(
    // ========================================================================
    // USE CASES
    // ========================================================================
    private val getSpacesUseCase: SpaceListFetcher,
    private val computeSpacesUseCase: SpacesListUseCase,
    private val getAllStreamedSpacesUseCase: GetAllStreamedSpacesUseCase,
    private val processSpacesSignalUseCase: ProcessSpacesFlowSource,
    private val getLocalSpaceByIdUseCase: SpaceFetcher,
    private val getPremiumContentCardsUseCase: PremiumContentCardsUseCase,
    private val getContentCardsUseCase: GetContentCardsUseCase,
    private val unSubscribeRalrivioSpaceUseCase: UnSubscribeRalrivioSpaceUseCase,
    private val updateSpacesNotificationSettingsUseCase: UpdateSpacesNotificationSettingsUseCase,
    private val streamedUnreadNotificationsUseCase: GetUnreadCountUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val shouldShowTutorialSinceSignupUseCase: CheckUserCreatedAfterUseCase,
    private val pinSpaceUseCase: ClearSpaceSectionUseCase,
    private val unPinSpaceUseCase: ClearSpaceSectionUseCase2,
    private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<SpacesViewState, SpacesEvent, UiEvent>() {

    // ========================================================================
    // DATA STATE
    // ========================================================================

    private var loggedUser: User? = null
    /**
     * Latest full list of spaces. Both the one-shot load and each stream emission replace it
     * wholesale, and computeSpaces reads a snapshot copy of it.
     */
    private val spaceModels: MutableList<SpaceModel> = mutableListOf()
    /**
     * Channel wrapper elements, one per channel from toChannels(), rebuilt next to spaceModels on
     * each load or stream emission.
     */
    private val spacesElements: MutableList<SpacesListElement> = mutableListOf()
    /**
     * Handle to the premium card collection so OnStop can cancel it; each OnResume overwrites it
     * with a new job.
     */
    private var premiumBannersJob: Job? = null
    /**
     * First TIPSTERS content card, or null. It goes to the compute step as sponsoredContent.
     */
    private var banner: ContentCardModel? = null
    /**
     * Premium content cards from the most recent emission; each emission replaces the whole list.
     */
    private var contentCards: MutableList<ContentCardModel> = mutableListOf()

    // ========================================================================
    // UI STATE (dentro del ViewModel)
    // ========================================================================

    var loadState by mutableStateOf<SnackbarAction?>(null)
        private set
    /**
     * Holds the unreads value from the last OnIntercomUpdate event.
     */
    var _pageIndex by mutableIntStateOf(0)
        private set
    /**
     * Set by the streamed unread count and reset to 0 if that stream fails.
     */
    var unreadNotifications by mutableIntStateOf(0)
        private set
    /**
     * Set on OnResume once the logged user is available, from its hasCreatedAt extension; it is
     * false when no user loads.
     */
    var isPremiumUser by mutableStateOf(false)
        private set
    /**
     * Holds the notificationsEnabled flag of the last OnResume event.
     */
    var _isPlaying by mutableStateOf(false)
        private set
    /**
     * Result of the signup-time check in loadInitialData; a failed check leaves it unchanged.
     */
    var showTutorial by mutableStateOf(false)
        private set
    /**
     * Cleared on each emission of the spaces signal flow started by OnStart.
     */
    private var tutorialReadyToConsume by mutableStateOf(false)
    /**
     * Exactly one of the four filter flags is true at a time. They start on All, and each filter
     * event sets one flag and clears the other three.
     */
    private var filterAll = true
    private var filterPremium = false
    private var filterSpecial = false
    private var filterFree = false
    /**
     * Last list produced by the compute step. It is also used to look up a channel title when
     * unfollowing.
     */
    var displayedElements by mutableStateOf<List<SpacesListElement>>(emptyList())
        private set

    /**
     * Mini-player status built positionally from two Booleans and a ralrivio name; the audio
     * update events rewrite it.
     */
    var emptyState by mutableStateOf(AudioMiniPlayerStatus(false, false, null))
        private set

    // ========================================================================
    // INITIAL STATE
    // ========================================================================

    override fun createInitialState(): SpacesViewState = SpacesViewState.InitialLoad

    // ========================================================================
    // STATE COMPUTATION METHODS
    // ========================================================================

    private fun computeSpaces(showAll: Boolean = false) {
        // A stream emission, the one-shot load, a banner or premium card load, a filter change,
        // and a pin or unpin all end here, so each recompute uses the latest value of every input
        // together.
        logVerbose("RALRIVIO_BANNER", "showSpaces")
        // The lists are copied with toList so a later emission that clears and refills them cannot
        // change the inputs while the use case runs.
        val params = SpacesListUseCase.Params(
            spaceModels = spaceModels.toList(),
            contentCards = contentCards.toList(),
            sponsoredContent = banner,
            filterAll = filterAll,
            filterPremium = filterPremium,
            filterSpecial = filterSpecial,
            filterFree = filterFree
        )
        // The Spaces state is built in onComplete from displayedElements. If onComplete follows an
        // error, the state carries the last list that was computed successfully.
        computeSpacesUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onError = { handleComputeError(it) },
                onSuccess = { handleComputedSpaces(it) },
                onComplete = { handleComputeResult(showAll) }
            )
        }
    }

    /**
     * Shows the failure through loadState and passes it on to handleError with false as the second
     * argument.
     */
    private fun handleComputeError(it: Exception) {
        manageError(it)
    }

    private fun handleComputedSpaces(it: List<SpacesListElement>) {
        logVerbose("SPACES_COMPUTE", "COMPUTED Size:: " + it.size)
        // Stores a separate copy, so later changes to the list the use case returned do not reach
        // the UI state.
        displayedElements = it.toList()
    }

    private fun handleComputeResult(showAll: Boolean) {
        setState { SpacesViewState.Spaces(displayedElements, showAll) }
    }

    private fun observeAllSpaces() {
        // The use case hands back a Flow rather than data; collection starts in manageGetStream.
        getAllStreamedSpacesUseCase.execute(viewModelScope) { result ->
            result.fold(
                onError = { manageError(it) },
                onSuccess = { manageGetStream(it) }
            )
        }
    }

    /**
     * Each emission replaces spaceModels and spacesElements and triggers a recompute. On failure
     * the error is shown and reported, and observeAllSpaces then opens a new subscription, so the
     * screen keeps listening after a stream error.
     */
    private fun manageGetStream(flow: Flow<List<SpaceModel>>) {
        flow
            .catch { e ->
                val exception = e as Exception
                manageError(exception)
                handleError(exception)
                // Subscribe again to the stored spaces after a failure
                observeAllSpaces()
            }
            .onEach { spaceModelsDB ->
                logInfo("ROOM_DB", "plugToDb getAllStreamedSpacesUseCase Size: ${spaceModelsDB.size}")
                // Clearing and refilling keeps the same list instance, the one computeSpaces
                // copies from.
                spaceModels.clear()
                spaceModels.addAll(spaceModelsDB)
                val channels = spaceModelsDB.toChannels()
                spacesElements.clear()
                spacesElements.addAll(channels.map { SpacesListElement(it) })
                logVerbose("SPACES_COMPUTE_PROCESS", "manageGetStream")
                // Called with showAll false, so a stream update emits Spaces with showAll false
                // even if the banner load had just emitted it as true.
                computeSpaces()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same effect as manageError; used for the one-shot load in loadInitialData.
     */
    private fun handleSpacesError(it: Exception) {
        loadState = it.toAppError()
        handleError(it, false)
    }

    /**
     * Mirrors the stream handler: the fetched list replaces the same shared lists and triggers a
     * recompute, so whichever of the two sources arrives last defines spaceModels.
     */
    private fun handleLoadedSpaces(spaceModels: List<SpaceModel>) {
        this.spaceModels.clear()
        this.spaceModels.addAll(spaceModels)
        val channels = spaceModels.toChannels()
        spacesElements.clear()
        spacesElements.addAll(channels.map { SpacesListElement(it) })
        logVerbose("SPACES_COMPUTE_PROCESS", "manageGetStream")
        computeSpaces()
    }

    private fun manageError(it: Exception) {
        loadState = it.toAppError()
        handleError(it, false)
    }

    /**
     * Starts two independent calls with no ordering between them: the one-shot spaces load and the
     * tutorial check.
     */
    fun loadInitialData() {
        getSpacesUseCase.execute(viewModelScope) { result ->
            result.fold(
                onError = { handleSpacesError(it) },
                onSuccess = { handleLoadedSpaces(it) }
            )
        }
        // Passes the current time in milliseconds. A failure leaves showTutorial at its previous
        // value.
        shouldShowTutorialSinceSignupUseCase.execute(
            viewModelScope,
            System.currentTimeMillis()
        ) { result ->
            result.fold(
                onError = {
                    // Donesnt matter
                },
                onSuccess = { showTutorial = it }
            )
        }
    }

    /**
     * Uses only the first emission and keeps only its first card. The callback runs once on that
     * emission or once on an error, so the recompute with showAll true happens in both cases.
     */
    private fun getBanner(callback: () -> Unit) {
        logVerbose("CONTENT_CARDS_BANNERS_TIPSTERS", "========================================================================")
        logVerbose("CONTENT_CARDS_BANNERS_TIPSTERS", "getBanner")

        // flowOn moves the card source and take(1) onto dispatcher; the catch and onEach blocks
        // below run in viewModelScope's context.
        getContentCardsUseCase.getContentCards(ContentCardPlacement.TIPSTERS)
            .take(1)
            .flowOn(dispatcher)
            .catch {
                // On failure banner keeps its earlier value, so the recompute uses the previous
                // card.
                loadState = it.toAppError()
                callback.invoke()
            }
            .onEach {
                // getOrNull(0) returns null for an empty list: [] clears the banner, while [a, b]
                // keeps only a.
                banner = it.getOrNull(0)
                logVerbose("CONTENT_CARDS_BANNERS_TIPSTERS", "Loaded :: ${banner?.id}")
                logVerbose("CONTENT_CARDS_BANNERS_TIPSTERS", "========================================================================")
                callback.invoke()
            }.launchIn(viewModelScope)

    }

    /**
     * Same single-emission pattern as getBanner, but the job is stored so OnStop can cancel a load
     * that has not emitted yet. On failure contentCards keeps its last value and the recompute
     * still runs.
     */
    private fun getPremiumBanners(callback: () -> Unit) {
        premiumBannersJob = getPremiumContentCardsUseCase.execute()
            .take(1)
            .catch {
                loadState = it.toAppError()
                handleError(it as Exception, false)
                callback.invoke()
            }.onEach {
                contentCards.clear()
                contentCards.addAll(it)
                callback.invoke()
            }.launchIn(viewModelScope)
    }

    /**
     * Loads the user once and caches it; later calls go straight to the callback. The callback
     * sits in onComplete rather than onSuccess, so loggedUser may still be null when it runs.
     */
    private fun ensureLoggedUser(callback: () -> Unit) {
        if (loggedUser == null) {
            getLoggedUserUseCase.execute(viewModelScope) { result ->
                result.fold(
                    onError = { },
                    onSuccess = { loggedUser = it },
                    onComplete = { callback.invoke() }
                )
            }
        } else callback.invoke()
    }

    // ========================================================================
    // STREAMS
    // ========================================================================

    private fun manageUnreadNotifications(flow: Flow<Int>) {
        // A failure ends this collection and sets the count to 0. Unlike the spaces stream,
        // nothing resubscribes.
        flow.catch { unreadNotifications = 0 }
            .onEach { unreadNotifications = it }
            .launchIn(viewModelScope)
    }

    // ========================================================================
    // EVENT HANDLING
    // ========================================================================

    private fun trackFilterClicked(type: SpaceEmptyStateType) {
        // Sends the enum constant's name as filter_code; for example, SpaceEmptyStateType.FREE
        // becomes "FREE".
        trackCustomEvent(
            trackBIEventUseCase,
            "CHANNELS_FILTER_CLICKED",
            mapOf("filter_code" to type.name)
        )
    }

    /**
     * Sharing another user's space tracks CHANNEL_SHARED and passes shareChannelEffect as the
     * trailing lambda. Sharing the logged user's own space skips tracking and sends the
     * own-channel share effect, with the same shareChannelUrl in both link arguments. A null item
     * with no logged user takes the second branch and does nothing.
     */
    private fun shareChannel(item: SpaceModel?) {
        if (item?.id != LoggedUser.loggedUser?.id) {
            if (item != null) {
                trackCustomEvent(
                    trackBIEventUseCase,
                    "CHANNEL_SHARED",
                    mapOf("ralrivio_id" to item.id, "additional_info" to "channels_tab"),
                    mapOf("ralrivio_id" to item.id, "ralrivio_name" to item.name)
                ) { shareChannelEffect(item) }
            }
        } else LoggedUser.loggedUser?.let {
            setEffect { UiEvent.NavigationEvent.ShareCurrentRalrivioNavigation(it.ralrivioLinks?.shareChannelUrl, it.ralrivioLinks?.shareChannelUrl, "channels_tab") }
        }
    }

    override fun handleEvents(action: SpacesEvent) {
        when (action) {
            is OnBack -> {
                setEffect { UiEvent.NavigationEvent.BackNavigation }
            }

            is OnDismissSnackBar -> {
                loadState = null
            }

            is OnIntercom -> {
                // The help center view is tracked in the background and only logged; navigation is
                // sent at once without waiting for it.
                val params = TrackHelpCenterViewUseCase.TrackHelpCenterViewParams("tipsters")
                trackHelpCenterViewUseCase.execute(viewModelScope, params) {
                    it.log("trackHelpCenterViewUseCase")
                }
                setEffect { UiEvent.NavigationEvent.IntercomNavigation }
            }

            is OnSettings -> {
                setEffect { UiEvent.NavigationEvent.SettingsNavigation }
            }

            is OnTutorial -> {
                trackCustomEvent(
                    trackBIEventUseCase,
                    "TUTORIAL_HELPER_CLICKED",
                    mapOf("additional_info" to "tipsters"),
                    mapOf("screen_name" to "tipsters")
                ) { setEffect { UiEvent.NavigationEvent.TutorialNavigation } }
            }

            is OnIntercomUpdate -> {
                _pageIndex = action.unreads
            }

            is OnAllClick -> {
                // Each filter event sets one flag, recomputes, then tracks. For example,
                // OnFreeClick leaves only filterFree true.
                filterAll = true; filterPremium = false; filterSpecial = false; filterFree = false
                computeSpaces()
                trackFilterClicked(SpaceEmptyStateType.ALL)
            }

            is OnFreeClick -> {
                filterAll = false; filterPremium = false; filterSpecial = false; filterFree = true
                computeSpaces()
                trackFilterClicked(SpaceEmptyStateType.FREE)
            }

            is OnPremiumClick -> {
                filterAll = false; filterPremium = true; filterSpecial = false; filterFree = false
                computeSpaces()
                trackFilterClicked(SpaceEmptyStateType.PREMIUM)
            }

            is OnSpecialClick -> {
                filterAll = false; filterPremium = false; filterSpecial = true; filterFree = false
                computeSpaces()
                trackFilterClicked(SpaceEmptyStateType.SPECIAL)
            }

            is OnEmptyState -> {
                setEffect { UiEvent.NavigationEvent.ExploreNavigation }
            }

            is OnNotifications -> {
                setEffect { UiEvent.NavigationEvent.NotificationsNavigation }
            }

            is OnElementClick -> {
                // Challenge spaces open the special chat without a section; other spaces also pass
                // sectionId.
                if (action.space.isChallenge)
                    setEffect { UiEvent.NavigationEvent.ChatSpecialNavigation(action.space) }
                else setEffect { UiEvent.NavigationEvent.ChatNavigation(action.space, action.sectionId) }
            }

            is OnElementLongClick -> {
                // A space is the user's own when its id matches the logged user's id or the model
                // reports iAmOwner. Owners get no actions menu for special or premium spaces, and
                // otherwise get it with the third argument true. Non-owners always get the menu,
                // with the fourth argument set to the inverse of isSpecial.
                val isOwnUser = action.space.spaceModel.id == LoggedUser.loggedUser?.id || action.space.spaceModel.iAmOwner()
                val isSpecial = action.space.spaceModel.isChallenge
                if (isOwnUser) {
                    if (isSpecial || action.premium) return
                    setEffect { UiEvent.NavigationEvent.ActionsNavigation(action.space.spaceModel, action.space.id, true, pinned = action.pinned) }
                } else {
                    setEffect { UiEvent.NavigationEvent.ActionsNavigation(action.space.spaceModel, action.space.id, false, !isSpecial, action.pinned) }
                }
            }

            is OnAudioClose -> {
                setEffect { UiEvent.AudioEvent.AudioStopEvent }
            }

            is OnAudioPause -> {
                setEffect { UiEvent.AudioEvent.AudioPauseEvent }
            }

            is OnAudioPlay -> {
                setEffect { UiEvent.AudioEvent.AudioPlayEvent }
            }

            is OnAudioClick -> {
                setEffect { UiEvent.AudioEvent.AudioClickEvent }
            }

            is OnUpdatePlay -> {
                // copy() is called positionally here, so the first two Booleans are always set
                // together. Pause keeps the first flag true and clears the second, and stop clears
                // both. Both keep the current ralrivioName.
                emptyState = this.emptyState.copy(true, true, action.currentRalrivio)
            }

            is OnUpdateProgress -> {
                emptyState = this.emptyState.copy(true, true, action.currentRalrivio)
            }

            is OnUpdateDuration -> {
                // Only the name changes here; both Boolean flags keep their current values.
                emptyState = this.emptyState.copy(audioRalrivioName = action.currentRalrivio)
            }

            is OnUpdateMax -> {
                emptyState = this.emptyState.copy(true, true, action.currentRalrivio)
            }

            is OnPausePlayer -> {
                emptyState = this.emptyState.copy(true, false)
            }

            is OnStopPlayer -> {
                emptyState = this.emptyState.copy(false, false)
            }

            is OnStart -> {
                processSpacesSignalUseCase.getFlow()
                    .onEach { tutorialReadyToConsume = false }
                    .launchIn(viewModelScope)
                // The use case yields a Flow of counts, and manageUnreadNotifications collects it.
                streamedUnreadNotificationsUseCase.execute(viewModelScope) { result ->
                    result.fold(
                        onError = { },
                        onSuccess = { manageUnreadNotifications(it) }
                    )
                }
            }

            is OnResume -> {
                // The banner and premium cards each trigger their own recompute when they arrive,
                // and the stream recomputes on every emission. The list may therefore be computed
                // several times per resume; only the banner's pass emits showAll true.
                trackCustomEvent(trackBIEventUseCase, "CHANNELS_TAB_VIEWED")
                _isPlaying = action.notificationsEnabled
                getBanner { computeSpaces(true) }
                getPremiumBanners { computeSpaces() }
                observeAllSpaces()
                ensureLoggedUser {
                    // let on a null user yields null, so the elvis operator falls back to false.
                    this.isPremiumUser = loggedUser.let { it?.hasCreatedAt } ?: false
                }
            }

            is OnStop -> {
                // Cancelling stops a premium card load that has not emitted yet; clearing the
                // field drops the finished handle.
                premiumBannersJob?.cancel()
                premiumBannersJob = null
                FollowedRalrivioFromFlow.reset()
            }

            is OnPause -> {
                // Nothing to do
            }

            is OnOptionSelected -> {
                val ralrivioId = action.ralrivioId
                val sectionId = action.sectionId
                // Used only by the pin and unpin tracking calls.
                val eventParams = mapOf("ralrivio_id" to ralrivioId, "section_id" to sectionId)
                when (action.optionSelected) {
                    UnfollowOption.UNFOLLOW -> {
                        // Unfollow takes two steps. The first selection opens a confirmation
                        // filled from the matching spaceModels entry, and only a confirmed
                        // selection calls the use case. If the id is not in spaceModels, the first
                        // step does nothing.
                        if (action.confirmedUnfollow) {
                            // The title is looked up in displayedElements, so it is null when the
                            // current filter hides that channel, for example a free channel while
                            // only Premium is shown.
                            val params = UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
                                ralrivioId,
                                displayedElements.filter { it.isChannel() }.find { it.getChannel().id == ralrivioId }?.getChannel()?.title,
                                true,
                                "spaces"
                            )
                            unSubscribeRalrivioSpaceUseCase.execute(viewModelScope, params) { result ->
                                result.fold(
                                    onError = { manageError(it) },
                                    onSuccess = {
                                        // /Nothing to do
                                    },
                                    onComplete = { }
                                )
                            }
                            // ActionCompleteNavigation is sent right away, before the unsubscribe
                            // result is known; errors surface later through manageError.
                            setEffect { UiEvent.NavigationEvent.ActionCompleteNavigation }
                        } else spaceModels.find { it.id == ralrivioId }?.let { model ->
                            setEffect { UiEvent.NavigationEvent.UnfollowNavigation(model.id, model.name, model.avatarUrl, model.userHasPremium, model.isChallenge) }
                        }
                    }

                    UnfollowOption.SILENCE -> {
                        // All five notification flags off silences the channel; UN_SILENCE sends
                        // all five on and also completes at once.
                        val status = ChannelNotificationStatus(false, false, false, false, false)
                        val params = UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(ralrivioId, status)
                        updateSpacesNotificationSettingsUseCase.execute(viewModelScope, params) { result ->
                            result.fold(
                                onError = { manageError(it) },
                                onSuccess = {
                                    // /Nothing to do
                                }
                            )
                        }
                        setEffect { UiEvent.NavigationEvent.ActionCompleteNavigation }
                    }

                    UnfollowOption.UN_SILENCE -> {
                        val status = ChannelNotificationStatus(true, true, true, true, true)
                        val params = UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(ralrivioId, status)
                        updateSpacesNotificationSettingsUseCase.execute(viewModelScope, params) { result ->
                            result.fold(
                                onError = { manageError(it) },
                                onSuccess = {
                                    // Nothing to do
                                }
                            )
                        }
                        setEffect { UiEvent.NavigationEvent.ActionCompleteNavigation }
                    }

                    UnfollowOption.SHARE -> {
                        // The space is read by id and then shared. Unlike silence and unfollow,
                        // completion is sent from onComplete rather than straight away.
                        getLocalSpaceByIdUseCase.execute(viewModelScope, ralrivioId) { result ->
                            result.fold(
                                onError = { manageError(it) },
                                onSuccess = { shareChannel(it) },
                                onComplete = {
                                    setEffect { UiEvent.NavigationEvent.ActionCompleteNavigation }
                                }
                            )
                        }

                    }

                    UnfollowOption.PIN -> {
                        // Pin and unpin act on sectionId, not ralrivioId. The list is recomputed
                        // once the call finishes so the new order shows.
                        val params = ClearSpaceSectionUseCase.ClearSpaceSectionParams(sectionId)
                        pinSpaceUseCase.execute(viewModelScope, params) { result ->
                            result.fold(
                                onError = { manageError(it) },
                                onSuccess = {
                                    // /Nothing to do
                                },
                                onComplete = {
                                    computeSpaces()
                                }
                            )
                        }
                        // Tracking runs right after the pin call starts, without waiting for its
                        // result.
                        trackCustomEvent(trackBIEventUseCase, "CHANNEL_PINNED", eventParams, eventParams)
                    }

                    UnfollowOption.UNPIN -> {
                        // Uses the second clear-section use case with sectionId and recomputes on
                        // completion, as PIN does.
                        val params = ClearSpaceSectionUseCase2.ClearSpaceSectionParams(sectionId)
                        unPinSpaceUseCase.execute(viewModelScope, params) { result ->
                            result.fold(
                                onError = { manageError(it) },
                                onSuccess = {
                                    // /Nothing to do
                                },
                                onComplete = { computeSpaces() }
                            )
                        }
                        trackCustomEvent(trackBIEventUseCase, "CHANNEL_UNPINNED", eventParams, eventParams)
                    }

                    UnfollowOption.UNDEFINED -> {
                        // Nothing to do
                    }
                }
            }

            is OnBannerClick -> {
                setEffect { UiEvent.NavigationEvent.BannerNavigation(action.card, action.url) }
            }
        }
    }

    // ========================================================================
    // CALLBACKS
    // ========================================================================

    private fun shareChannelEffect(item: SpaceModel) {
        // The share URL is nullable, so the effect receives null when the space has no shareLinks.
        setEffect {
            UiEvent.NavigationEvent.ShareRalrivioNavigation(
                item.name,
                item.shareLinks?.ralrivioShareChannelUrl,
                item.id,
                "channels_tab"
            )
        }
    }
}
