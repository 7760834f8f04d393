/*
 * Drives a list screen of spaces and channels: it loads spaces, premium banners, one content card
 * and the logged user, merges them through SpacesListUseCase with the active filter, and sends the
 * result to a SpacesView. The stream callbacks and banner callbacks write into shared fields
 * (allStreamedSpaces, channels, banners, contentCard), and each then calls showSpaces, which
 * snapshots those fields into one compute input and replaces `spaces` with the computed list.
 * onViewCreated and loadInitialData start the loading, onStart starts the signal and unread-count
 * collectors, and onStop4 cancels them. The other public methods turn user actions into view
 * calls, analytics events or space updates.
 */
package com.calnonia.presentation.spaces

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logInfo
import app.audio2.logVerbose
import app.banner.contentcards.GetContentCardsUseCase
import app.banner.contentcards.PremiumContentCardsUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.LoadLoggedUserUseCase
import app.domain.spaces.SpacesListUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import app.extensions.hasCreatedAt
import app.extensions.withName
import app.notification.usecase.GetUnreadCountUseCase
import app.signals.ProcessSpacesFlowSource
import app.spaces.usecase.GetAllStreamedSpacesUseCase
import app.sync.CheckUserCreatedAfterUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import analytics2.TrackHelpCenterViewUseCase
import domain.analytics.TrackAudioReproducedUseCase
import spaces.data.SpaceFetcher
import spaces.data.SpaceListFetcher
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import com.calnonia.presentation.spaces.SpacesPresenter.SpacesView
import com.calnonia.model.spaces.channel
import com.calnonia.model.spaces.isChannel

/**
 * The only use of dispatcher is in getBanner, where flowOn runs the content-card fetch on it.
 */
class SpacesPresenter(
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
    private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
    private val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val dispatcher: CoroutineDispatcher
) : BasePresenter<SpacesView>() {

    /**
     * Holds the first card from the most recent getBanner emission, or null when that list was
     * empty; showSpaces passes it as the single banner.
     */
    private var contentCard: ContentCardModel? = null
    /**
     * Public so the view can read it from updateUnreadBadge. It holds the latest count, or 0 after
     * the unread flow fails.
     */
    var unreadCount = 0
    /**
     * The three jobs are kept so a restart can cancel the earlier collector before it starts a new
     * one, and so onStop4 can stop all three.
     */
    private var bannerJob: Job? = null
    private var signalsJob: Job? = null
    private var unreadJob: Job? = null

    private var loggedUser: User? = null
    /**
     * Filter flags: each show*Spaces method sets exactly one of them to true. The screen starts
     * with showAll.
     */
    private var showAll = true
    private var showPremium = false
    private var showSpecial = false
    private var showFree = false

    /**
     * Set to false on the first signal emission and never set back to true here. Each later
     * showSpaces call passes it to the view.
     */
    private var allowLoadMore = true
    /**
     * The list most recently handed to the view. unsubscribeChannel searches it, and showSpaces
     * compares it with `channels` to detect an unchanged list.
     */
    private val spaces = ArrayList<SpacesListElement>()
    /**
     * Each streamed space is wrapped as a channel element. This list is rebuilt from
     * allStreamedSpaces on every load.
     */
    private val channels = ArrayList<SpacesListElement>()
    /**
     * The raw models from the latest load. openSpaceDetails looks ids up here.
     */
    private val allStreamedSpaces = ArrayList<SpaceModel>()
    private val banners = ArrayList<ContentCardModel>()


    /**
     * Runs a one-shot fetch that fills the same lists as manageGetStream and then shows them. It
     * also checks the signup-time tutorial rule, passing the current time in milliseconds; a
     * failure of that check is ignored.
     */
    fun onViewCreated() {
        getSpacesUseCase.execute(viewModelScope) { result ->
            result.fold(
                ::manageError,
                {
                    allStreamedSpaces.clear()
                    allStreamedSpaces.addAll(it)
                    channels.clear()
                    channels.addAll(it.toChannels().map { channel ->
                        SpacesListElement(channel)
                    })
                    logVerbose("SPACES_COMPUTE_PROCESS", "manageGetStream")
                    showSpaces()
                }
            )
        }
        // Actions stay disabled until loadUser in loadInitialData enables them according to
        // hasCreatedAt.
        view?.setActionsEnabled(isEnabled = false, showIndicator = false)
        shouldShowTutorialSinceSignupUseCase.execute(
            scope = viewModelScope,
            params = System.currentTimeMillis(),
        ) {
            it.fold(
                {},
                { shouldShow ->
                    view?.setUnreadIndicator(shouldShow)
                }
            )
        }
    }

    fun onStart() {
        // Cancelling first keeps repeated onStart calls from stacking collectors on the same flow.
        signalsJob?.cancel()
        signalsJob = processSpacesSignalUseCase.getFlow()
            .onEach {
                // The emitted value is not read. Any emission only turns off load-more.
                allowLoadMore = false
            }
            .launchIn(viewModelScope)
        // The use case delivers a Flow of counts. If the use case fails, the badge is left
        // untouched.
        streamedUnreadNotificationsUseCase.execute(
            viewModelScope,
        ) {
            it.fold(
                {},
                { getDataFlow ->
                    manageUnreadNotifications(getDataFlow)
                }
            )
        }
    }

    private fun manageUnreadNotifications(getDataFlow: Flow<Int>) {
        unreadJob?.cancel()
        // catch sits before onEach, so it handles only upstream failures. Such a failure ends
        // collection, and the badge is reset to 0.
        unreadJob = getDataFlow.catch {
            unreadCount = 0
            view?.updateUnreadBadge()
        }.onEach {
            unreadCount = it
            view?.updateUnreadBadge()
        }.launchIn(viewModelScope)
    }

    /**
     * Besides stopping the three jobs, it resets the shared FollowedRalrivioFromFlow state. The
     * streamed-spaces collector from loadStreamedSpaces is not stored and keeps running.
     */
    fun onStop4() {
        bannerJob?.cancel()
        bannerJob = null
        signalsJob?.cancel()
        signalsJob = null
        unreadJob?.cancel()
        unreadJob = null
        FollowedRalrivioFromFlow.reset()
    }

    fun onTutorialHelperClicked() {
        trackBIEventUseCase.trackCustomEvent(
            eventName = "TUTORIAL_HELPER_CLICKED",
            customData = mapOf("additional_info" to "tipsters"),
            applyAppsFlyer = mapOf("screen_name" to "tipsters"),
        ) {
            // The tutorial opens in the tracking callback, so it appears only after the event call
            // finishes.
            view?.showTutorial()
        }
    }


    /**
     * Each filter method clears the other three flags, recomputes from the cached data without a
     * new fetch, and tracks the matching SpaceEmptyStateType.
     */
    fun showAllSpaces(showFreeEmptyState: Boolean) {
        showAll = true
        showPremium = false
        showSpecial = false
        showFree = false
        showSpaces()
        trackFilterClicked(SpaceEmptyStateType.ALL)
    }

    fun showFreeSpaces(showFreeEmptyState: Boolean) {
        showAll = false
        showPremium = false
        showSpecial = false
        showFree = true
        showSpaces()
        trackFilterClicked(SpaceEmptyStateType.FREE)
    }

    fun showSpecialSpaces(showFreeEmptyState: Boolean) {
        showAll = false
        showPremium = false
        showSpecial = true
        showFree = false
        showSpaces()
        trackFilterClicked(SpaceEmptyStateType.SPECIAL)
    }

    fun showPremiumSpaces(showFreeEmptyState: Boolean) {
        showAll = false
        showPremium = true
        showSpecial = false
        showFree = false
        showSpaces()
        trackFilterClicked(SpaceEmptyStateType.PREMIUM)
    }

    fun onSpaceClicked(space: SpaceModel, sectionId: String) {
        // Challenges open their own screen, and every other space opens at the given section.
        if (space.isChallenge) {
            view?.openChallenge(space)
        } else {
            view?.openSpaceSection(space, sectionId)
        }
    }

    private fun trackFilterClicked(filterCode: SpaceEmptyStateType) {
        // The enum constant's name is sent, for example "PREMIUM" from showPremiumSpaces.
        trackBIEventUseCase.trackCustomEvent(
            eventName = "CHANNELS_FILTER_CLICKED",
            customData = mapOf("filter_code" to filterCode.name),
        )
    }

    fun trackChannelsTabViewed() {
        trackBIEventUseCase.trackCustomEvent(
            eventName = "CHANNELS_TAB_VIEWED",
        )
    }

    /**
     * Case trace: if the chat id differs from the logged user's id and the user does not own the
     * chat, the dialog shows no unsubscribe and offers follow unless it is a challenge. Otherwise
     * unsubscribe is offered only when the chat is not a challenge and isOwner is false; for
     * example, the user's own non-challenge chat with isOwner false gets it. In every other case
     * nothing is shown.
     */
    fun onSpaceLongClicked(chat: SpaceModel, isOwner: Boolean) {
        val notLoggedRalrivio =
            chat.id != LoggedUser.loggedUser?.id && !chat.iAmOwner()
        val isChallenge = chat.isChallenge
        if (notLoggedRalrivio) {
            view?.showActionsDialog(
                chat,
                showUnsubscribe = false,
                showFollow = !isChallenge
            )
        } else if (!isChallenge && !isOwner) {
            view?.showActionsDialog(chat, showUnsubscribe = true)
        }
    }

    fun showSpacesEmpty() {
        view?.showSpacesEmpty()
    }

    /**
     * Inputs are copied with toList(), so later writes to the shared fields during the
     * asynchronous compute do not change this run.
     */
    private fun showSpaces() {
        logVerbose("RALRIVIO_BANNER", "showSpaces")
        val onSameSpaces =
            spaces.toTypedArray() contentEquals channels.toMutableList().toTypedArray()
        spaces.clear()
        // Until the compute succeeds, `spaces` holds the plain channel wrappers.
        spaces.addAll(channels)
        SpacesListUseCase.SpacesComputeInput(
            spaces = allStreamedSpaces.toList(),
            premiumBanners = banners.toList(),
            banner = contentCard,
            showAll =  showAll,
            premium = showPremium,
            special = showSpecial,
            free = showFree
        ).let {
            computeSpacesUseCase.execute(
                scope = viewModelScope,
                params = it
            ) { result ->
                result.fold(
                    { view?.showError(it) },
                    { spaces ->
                        logVerbose("SPACES_COMPUTE", "COMPUTED Size:: " + spaces.size)
                        // `this` is needed because the lambda parameter `spaces` shadows the
                        // field.
                        this.spaces.clear()
                        this.spaces.addAll(spaces)
                    },
                    {
                        // No lambda parameter is declared here, so `spaces` is the field. It holds
                        // the computed list after a success, and if the compute failed it still
                        // holds the channel wrappers copied above.
                        view?.hideLoading()
                        logVerbose("SPACES_COMPUTE", "loadChats Size:: " + spaces.size)
                        view?.showSpaces(
                            spaces.toList(),
                            onSameSpaces = onSameSpaces,
                            allowLoadMore = allowLoadMore
                        )
                    }
                )
            }
        }
    }

    private fun manageError(exception: Exception) {
        view?.showError(exception)
    }

    /**
     * Subscribes to the streamed spaces. manageGetStream calls this again after a stream failure,
     * so each failure starts a fresh subscription.
     */
    private fun loadStreamedSpaces() {
        getAllStreamedSpacesUseCase.execute(viewModelScope) {
            it.fold(
                ::manageError,
                ::manageGetStream
            )
        }
    }

    private fun manageGetStream(getSpacesFlow: Flow<List<SpaceModel>>) {
        // On failure the screen leaves loading and shows the error. It then resubscribes and
        // reports the error under the method name "plugToDb".
        getSpacesFlow.catch { exception ->
            view?.hideLoading()
            view?.showError(exception)
            loadStreamedSpaces()
            trackError(
                trackErrorUseCase,
                message = exception.localizedMessage.orEmpty(),
                exception = exception,
                className = this::class.java.simpleName,
                methodName = "plugToDb",
                requester = "getAllStreamedSpacesUseCase",
            )
        }.onEach {
            logInfo("ROOM_DB", "plugToDb getAllStreamedSpacesUseCase Size: ${it.size}")
            // Each emission rebuilds both lists from scratch and recomputes, so the displayed list
            // follows the stream.
            allStreamedSpaces.clear()
            allStreamedSpaces.addAll(it)
            channels.clear()
            channels.addAll(it.toChannels().map { channel ->
                SpacesListElement(channel)
            })
            logVerbose("SPACES_COMPUTE_PROCESS", "manageGetStream")
            showSpaces()
        }.launchIn(viewModelScope)
    }

    /**
     * Only the displayed list is cleared. The jobs and the other lists are left as they are.
     */
    override fun onCleared() {
        spaces.clear()
    }


    /**
     * Enabling sends five false flags and muting sends five true ones. Only failures reach the
     * view.
     */
    fun enableChannelNotifications(ralrivioId: String) {
        updateSpacesNotificationSettingsUseCase.execute(
            viewModelScope,
            UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(
                ralrivioId = ralrivioId,
                ChannelNotificationStatus(false, false, false, false, false)
            )
        ) {
            it.fold(
                { view?.showError(it) },
                {}
            )
        }
    }

    fun muteChannelNotifications(ralrivioId: String) {
        updateSpacesNotificationSettingsUseCase.execute(
            viewModelScope,
            UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(
                ralrivioId = ralrivioId,
                ChannelNotificationStatus(true, true, true, true, true)
            )
        ) {
            it.fold(
                { view?.showError(it) },
                {}
            )
        }
    }

    fun openSpaceById(ralrivioId: String) {
        // The loaded space goes straight to shareSpace, so this method shares the space rather
        // than opening it.
        getLocalSpaceByIdUseCase.execute(viewModelScope, ralrivioId) {
            it.fold(
                { view?.showError(it) },
                {
                    shareSpace(it)
                }
            )
        }
    }

    /**
     * Null cases: if both the space and the logged user are null, the ids match and the let does
     * nothing. If only the space is null, the ids differ and the else branch also does nothing. On
     * a match, the user's own link is passed as both URLs.
     */
    private fun shareSpace(space: SpaceModel?) {
        if (space?.id == LoggedUser.loggedUser?.id) {
            LoggedUser.loggedUser?.let { user ->
                view?.shareChannelLink(
                    user.ralrivioLinks?.shareChannelUrl,
                    user.ralrivioLinks?.shareChannelUrl,
                    "channels_tab"
                )
            }
        } else {
            // The share runs in the tracking callback, so it happens after the CHANNEL_SHARED
            // event call finishes.
            space?.let { s ->
                trackBIEventUseCase.trackCustomEvent(
                    eventName = "CHANNEL_SHARED",
                    customData = mapOf(
                        "ralrivio_id" to s.id,
                        "additional_info" to "channels_tab",
                    ),
                    applyAppsFlyer = mapOf(
                        "ralrivio_id" to s.id,
                        "ralrivio_name" to s.name,
                    )
                ) {
                    view?.shareChannel(
                        s.name,
                        s.shareLinks?.ralrivioShareChannelUrl,
                        s.id,
                        "channels_tab"
                    )
                }
            }
        }
    }

    /**
     * Only logs. Jobs are released in onStop4.
     */
    override fun releaseResources() {
        logVerbose("PREMIUM_BANNER_VIEWS", "SpacesPresenter::onClearedPresenter")
    }

    /**
     * Premium banners, then the content card, then showSpaces run in sequence, while streamed
     * spaces and the user load at the same time. If loading the user fails, loggedUser stays null
     * and actions stay disabled.
     */
    fun loadInitialData() {
        getPremiumBanners {
            getBanner {
                showSpaces()
            }
        }
        loadStreamedSpaces()
        loadUser {
            loggedUser?.let {
                view?.setActionsEnabled(it.hasCreatedAt, false)
            }
        }
    }

    private fun getPremiumBanners(callUiUpdate: () -> Unit) {
        // take(1) keeps only the first banner list. On error an empty list is shown and the chain
        // still continues, so the content card and the list still load.
        bannerJob = getPremiumContentCardsUseCase.execute()
            .take(1)
            .catch { exception ->
                view?.showError(exception as Exception)
                view?.showPremiumBanners(ArrayList())
                callUiUpdate.invoke()
            }
            .onEach {
                banners.clear()
                banners.addAll(it)
                view?.showPremiumBanners(banners)
                callUiUpdate.invoke()
            }
            .launchIn(viewModelScope)
    }

    private fun getBanner(callUiUpdate: () -> Unit) {
        // flowOn moves the fetch, naming and take upstream onto dispatcher, while the collection
        // callbacks run in viewModelScope.
        getContentCardsUseCase.getContentCards(ContentCardPlacement.TIPSTERS)
            .withName("CONTENT_CARDS_BANNERS")
            .take(1).flowOn(dispatcher).catch { exception ->
                view?.showError(exception as Exception)
                // A failure leaves contentCard at its previous value and still continues the
                // chain.
                callUiUpdate.invoke()
            }.onEach {
                contentCard = it.getOrNull(0)
                logVerbose("BANNERS_TIPSTERS", "getBannersUseCase :: ${contentCard?.id}")
                logVerbose("SPACES_COMPUTE_PROCESS", "getBanner")
                callUiUpdate.invoke()
            }.launchIn(viewModelScope)
    }

    /**
     * The user is fetched only while none is cached. The third fold callback runs the
     * continuation, and a failure leaves loggedUser null.
     */
    private fun loadUser(callUiUpdate: () -> Unit) {
        if (loggedUser == null) {
            getLoggedUserUseCase.execute(viewModelScope) {
                it.fold(
                    {},
                    { user ->
                        loggedUser = user
                    },
                    {
                        callUiUpdate.invoke()
                    }
                )
            }
        } else {
            callUiUpdate.invoke()
        }
    }

    fun openSpaceDetails(ralrivioId: String) {
        // An id that is not in the latest streamed list does nothing.
        allStreamedSpaces.find {
            it.id == ralrivioId
        }?.let {
            view?.openChannelDetails(it.id, it.name, it.avatarUrl, it.userHasPremium, it.isChallenge)
        }
    }

    fun onHelpCenterClicked() {
        // The result is only logged, so the view never hears of failures here.
        trackHelpCenterViewUseCase.execute(
            scope = viewModelScope,
            params = TrackHelpCenterViewUseCase.TrackHelpCenterViewParams(
                "tipsters",
            ),
        ) { result ->
            result.log("trackHelpCenterViewUseCase")
        }
    }

    fun trackAudioReproduced(
        audioId: String?,
        owner: String?,
        messageId: String?,
        seconds: Int,
        audioDuration: Int,
        name: String?,
    ) {
        // The arguments map as passed: audioId becomes chatMessageId, owner becomes ralrivioId,
        // seconds becomes secondsReproduced and audioDuration becomes totalSeconds.
        trackAudioReproducedUseCase.execute(
            params = TrackAudioReproducedUseCase.AudioParams(
                chatMessageId = audioId,
                ralrivioId = owner,
                messageId = messageId,
                secondsReproduced = seconds,
                totalSeconds = audioDuration,
                ralrivioName = name,
            ),
        ) {}
    }

    fun unsubscribeChannel(ralrivioId: String) {
        // The title comes from the displayed list. If the id is not there, the name is null and
        // the unsubscribe still runs with local removal.
        val channel = spaces.filter { it.isChannel }.find { it.channel.id == ralrivioId }?.channel
        unSubscribeRalrivioSpaceUseCase.execute(
            scope = viewModelScope,
            params = UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
                ralrivioId = ralrivioId,
                ralrivioName = channel?.title,
                removeLocally = true,
                from = "spaces"
            )
        ) {
            it.fold(
                { view?.showError(it) },
                {},
                {}
            )
        }
    }

    /** The presenter's trackCustomEvent, called on the use case under these names. */
    @JvmName("trackCustomEventOn")
    private fun TrackBIEventUseCase.trackCustomEvent(
        eventName: String,
        customData: Map<String, Any> = emptyMap(),
        applyAppsFlyer: Map<String, Any> = emptyMap(),
        onFinally: () -> Unit = {},
    ) = trackCustomEvent(this, eventName, customData, applyAppsFlyer, onFinally)

    /** The presenter's trackError under these names. */
    private fun trackError(
        trackErrorUseCase: TrackErrorUseCase,
        message: String,
        exception: Throwable?,
        className: String,
        methodName: String,
        requester: String,
    ) = trackError(trackErrorUseCase, msg = message, e = exception, className = className, method = methodName, execution = requester)

    /**
     * The presenter calls each of these through the nullable `view`, so calls made while no view
     * is attached are skipped.
     */
    interface SpacesView {
        // onSameSpaces is true when the element list matches the one shown before. allowLoadMore
        // turns false once a signal has arrived.
        fun showSpaces(spaces: List<SpacesListElement>, onSameSpaces: Boolean, allowLoadMore: Boolean)
        fun hideLoading()

        fun setActionsEnabled(isEnabled: Boolean, showIndicator: Boolean)

        fun showSpacesEmpty()

        fun shareChannel(name: String, url: String?, id: String, placementName: String)

        // The presenter passes the same share URL as both arguments.
        fun shareChannelLink(url1: String?, url2: String?, placementName: String)

        fun showError(throwable: Throwable)

        fun showPremiumBanners(premiumBanners: List<ContentCardModel>)

        // With the defaults, unsubscribe is hidden and follow is shown.
        fun showActionsDialog(
            space: SpaceModel,
            showUnsubscribe: Boolean = false,
            showFollow: Boolean = true
        )

        fun showTutorial()

        fun openSpaceSection(space: SpaceModel, sectionId: String)
        fun openChallenge(space: SpaceModel)

        fun updateUnreadBadge()

        fun setUnreadIndicator(unreadIndicator: Boolean)

        fun openChannelDetails(
            id: String,
            name: String,
            avatarUrl: String?,
            userHasPremium: Boolean?,
            isChallenge: Boolean
        )

    }

    /**
     * The view as the fragment implements it: a special channel opens through openChannel, and
     * the user's own channel is shared as a channel under the user's name and id.
     */
    interface ChannelsView : SpacesView {
        fun openChannel(special: SpaceModel)

        fun onTutorialSelected(spaceId: String?, ralrivio: String?, from: String)

        fun openSpaceDetailsById(spaceId: String?, sectionId: String?)

        override fun openChallenge(space: SpaceModel) = openChannel(space)

        override fun shareChannelLink(url1: String?, url2: String?, placementName: String) {
            // url2 is not used here. Without a logged user nothing is shared.
            LoggedUser.loggedUser?.let { shareChannel(it.username, url1, it.id, placementName) }
        }
    }
}
