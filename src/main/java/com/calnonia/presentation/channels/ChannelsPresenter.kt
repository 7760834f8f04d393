/*
 * Drives a channels list screen by merging locally stored channels, a live database stream of
 * channels and an optional banner into one list that is pushed to a View. init starts every
 * source: local channels load first and, on completion, the streamed subscription begins, while
 * banners, recommended channels, a signal flow and an unread-count flow run alongside in
 * viewModelScope. Every channel or banner change passes through updateElements, which rewrites the
 * shared channelElements list and then calls the view. The Rx stream lives in a
 * CompositeDisposable that onScreenStopped disposes and init recreates, so streaming resumes only
 * through init. The remaining methods forward user actions to use cases and report analytics.
 */
package com.calnonia.presentation.channels

import androidx.lifecycle.viewModelScope
import com.calnonia.data.base.api.exception.InternetNotReachableException
import com.calnonia.model.banner.Banner
import com.calnonia.model.banner.BannerPlacement
import com.calnonia.model.chat.Channel
import com.calnonia.model.chat.ChannelElement
import com.calnonia.model.chat.ChannelElementType
import com.calnonia.model.chat.ChannelNotificationStatus
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.base.NewBasePresenter
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import channellist.GetLocalChannelsUseCase
import channelstream.GetAllStreamedChannelsUseCase
import channelquery.GetLocalChannelByIdUseCase
import channelquery.GetRemoteRecommendedChannelsUseCase
import banners.GetBannersUseCase
import tipsters.SubscribeRalrivioUseCase
import tipsters.UnSubscribeRalrivioUseCase
import tipsters.UpdateChatNotificationSettingsUseCase
import channelsignals.ProcessChannelsSignalUseCase
import unread.StreamedUnreadNotificationsUseCase
import domain.analytics.TrackAudioReproducedUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import usecase.handle
import usecase.handleWithCompletion
import usecase.launchUseCase
import rxutils.addTo
import rxutils.applySchedulers
import rxutils.observeOnDb
import logging.AppLogger
import logging.Logger

/**
 * Holds the displayed list, the current banner and the retry and first-load flags as mutable
 * state. Every callback that changes this state runs through viewModelScope or the Rx stream's
 * subscriber.
 */
class ChannelsPresenter(
    private val getLocalChannelsUseCase: GetLocalChannelsUseCase,
    private val getAllStreamedChannelsUseCase: GetAllStreamedChannelsUseCase,
    private val getRemoteRecommendedChannelsUseCase: GetRemoteRecommendedChannelsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioUseCase,
    private val updateChatNotificationSettingsUseCase: UpdateChatNotificationSettingsUseCase,
    private val processChannelsSignalUseCase: ProcessChannelsSignalUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioUseCase,
    private val streamedUnreadNotificationsUseCase: StreamedUnreadNotificationsUseCase,
    private val getLocalChannelByIdUseCase: GetLocalChannelByIdUseCase,
    private val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : NewBasePresenter<ChannelsPresenter.View>() {

    /**
     * Last value from the unread-notifications flow, reset to 0 if that flow fails. It is set just
     * before each updateUnreadBadge call.
     */
    var unreadCount = 0

    /**
     * Latest banner from the TIPSTERS placement, or null when that placement returned an empty
     * list. updateElements reads it.
     */
    private var banner: Banner? = null

    /**
     * The list last sent to showElements, with any banner first and the logged user's own channel
     * after it.
     */
    private val channelElements = ArrayList<ChannelElement>()
    private val channels = ArrayList<Channel>()
    private var disposable: CompositeDisposable? = null
    /**
     * Passed to showElements. It stays true until processChannelsSignalUseCase emits its first
     * item.
     */
    private var initialLoad = true
    /**
     * Retries left for recommended channels after an unreachable-network error. manageRecommended
     * resets it to 3 on success.
     */
    private var retryCount = 3
    /**
     * Base retry wait in milliseconds, multiplied by the attempt number in getRecommended.
     */
    private val retryDelay = 1000
    private var bannerJob: Job? = null
    private var signalJob: Job? = null
    private var unreadJob: Job? = null

    fun init() {
        // A disposed CompositeDisposable disposes anything added to it later. A fresh one is
        // needed here because onScreenStopped disposes the previous one.
        disposable = CompositeDisposable()

        loadLocalChannels()
        // init runs on each screen start. Cancelling the previous jobs first keeps flows from
        // being collected twice.
        bannerJob?.cancel()
        signalJob?.cancel()
        unreadJob?.cancel()
        bannerJob = getBannersUseCase.invoke(BannerPlacement.TIPSTERS)
            .catch { view?.showError(it as Exception) }
            .onEach { list ->
                if (list.isNotEmpty()) {
                    // Only the first banner is used. updateElements with no argument keeps the
                    // current channels and places this banner at index 0.
                    this@ChannelsPresenter.banner = list.first()
                    updateElements()
                } else {
                    // The view is not refreshed here, so a banner element already shown stays
                    // until the next updateElements.
                    this@ChannelsPresenter.banner = null
                }
            }.launchIn(viewModelScope)
        getRecommended()
        signalJob = processChannelsSignalUseCase.invoke()
            .onEach {
                // Any emission ends the initial-load phase for every later showElements call.
                this@ChannelsPresenter.initialLoad = false
            }
            .launchIn(viewModelScope)
        streamedUnreadNotificationsUseCase.launchUseCase(viewModelScope) {
            // Errors while obtaining the unread stream are ignored, so the badge keeps its last
            // count.
            it.handle(
                onError = { },
                onSuccess = { unread -> manageUnreadNotifications(unread) }
            )
        }
    }

    /**
     * The stored list is shown before the live stream starts. The streamed subscription is chained
     * from onComplete, so it begins only after this load finishes.
     */
    private fun loadLocalChannels() {
        getLocalChannelsUseCase.launchUseCase(viewModelScope) {
            it.handleWithCompletion(
                onError = {
                    view?.showError(it)
                    view?.hideLoading()
                },
                onSuccess = {
                    AppLogger.log("ROOM_DB", "getAllChannelsUseCase Size: ${it.size}")
                    updateElements(it.map { chat -> ChannelElement(chat) })
                },
                onComplete = {
                    loadAllStreamedChannels()
                }
            )
        }
    }

    /**
     * Fetches recommended channels from the network. Only InternetNotReachableException is
     * retried; other errors go straight to the view.
     */
    private fun getRecommended() {
        getRemoteRecommendedChannelsUseCase.launchUseCase(viewModelScope) { result ->
            result.handle(
                onError = {
                    if (it is InternetNotReachableException && retryCount > 0) {
                        // Retry with a delay that grows with each attempt
                        viewModelScope.launch {
                            // The wait is 1000 ms with 3 retries left, 2000 ms with 2 and 3000 ms
                            // with 1. After those three retries retryCount is 0 and the next
                            // failure is shown.
                            delay((retryDelay + (3 - retryCount) * retryDelay).toLong())
                            retryCount = retryCount - 1
                            getRecommended()
                        }
                    } else {
                        view?.showError(it)
                    }
                },
                onSuccess = { recommended: List<Channel> -> manageRecommended(recommended) }
            )
        }
    }

    /**
     * Obtains the Flowable of all channels and hands it to manageGetStream. manageGetStream also
     * calls this again after any stream error.
     */
    private fun loadAllStreamedChannels() {
        getAllStreamedChannelsUseCase.launchUseCase(viewModelScope) {
            it.handle(
                onError = { manageError(it) },
                onSuccess = { stream: Flowable<List<Channel>> -> manageGetStream(stream) }
            )
        }
    }

    fun subscribeRecommendedChannel(channel: Channel) {
        val params = SubscribeRalrivioUseCase.SubscribeRalrivioParams(
            ralrivioId = channel.id, source = "recommended"
        )
        // After a successful subscribe the recommended list is fetched again, which also resets
        // the retry budget.
        subscribeRalrivioUseCase(viewModelScope, params) { result ->
            result.handle(
                onError = { view?.showError(it) },
                onSuccess = { getRecommended() }
            )
        }
    }

    fun loadChannelById(ralrivioId: String) {
        // Looks up the channel locally and passes the result, possibly null, to shareChannel.
        getLocalChannelByIdUseCase(viewModelScope, ralrivioId) { result ->
            result.handle(
                onError = { view?.showError(it) },
                onSuccess = { shareChannel(it) }
            )
        }
    }

    fun disposeSubscription() {
        disposable?.dispose()
    }

    fun onBannerViewed(banner: Banner) {
        // additional_info is bookieCode/placementName, with a null code left empty; for example, a
        // null code and placement "x" give "/x".
        trackBIEvent(trackBIEventUseCase, "BOOKIE_AD_VIEWED", mapOf("additional_info" to "${banner.bookieCode ?: ""}/${banner.placementName}"))
    }

    fun onBannerClicked(clickedBanner: Banner) {
        val bookieCode = clickedBanner.bookieCode ?: ""
        trackBIEvent(trackBIEventUseCase, "BOOKIE_AD_CLICKED", mapOf("additional_info" to "$bookieCode/${clickedBanner.placementName}"))
        trackEvent(trackEventUseCase, "Clicked Bookie", mapOf("additional_info" to "$bookieCode/${clickedBanner.placementName}", "bookie_code" to bookieCode))
    }

    fun onChannelSelected(chat: Channel) {
        view?.openChannel(chat)
    }

    fun onChannelOptionsRequested(chat: Channel) {
        view?.let {
            // The edit option is offered only for the logged user's own channel.
            val showEditOption = chat.id == LoggedUser.loggedUser?.id
            it.showChannelOptions(chat, showEditOption)
        }
    }

    fun unsubscribeRalrivio(ralrivioId: String) {
        // The name comes from the current list. It is null when the channel is not among
        // channelElements.
        val ralrivioName = channelElements.filter { it.isChannel }.find { it.channel.id == ralrivioId }?.channel?.name
        val params = UnSubscribeRalrivioUseCase.UnSubscribeRalrivioParams(
            ralrivioId = ralrivioId, ralrivioName = ralrivioName, openStripe = true, source = "channels_tab"
        )
        unSubscribeRalrivioUseCase(viewModelScope, params) { result ->
            result.handle(
                onError = { manageError(it) },
                onSuccess = { }
            )
        }
    }

    fun enableNotifications(ralrivioId: String) {
        // Sets all seven notification flags to true.
        val settings = ChannelNotificationStatus(true, true, true, true, true, true, true)
        val params = UpdateChatNotificationSettingsUseCase.UpdateChatNotificationParams(ralrivioId, settings)
        updateChatNotificationSettingsUseCase(viewModelScope, params) { result ->
            result.handle(
                onError = { manageError(it) },
                onSuccess = { }
            )
        }
    }

    fun disableNotifications(ralrivioId: String) {
        // Sets all seven notification flags to false.
        val settings = ChannelNotificationStatus(false, false, false, false, false, false, false)
        val params = UpdateChatNotificationSettingsUseCase.UpdateChatNotificationParams(ralrivioId, settings)
        updateChatNotificationSettingsUseCase(viewModelScope, params) { result ->
            result.handle(
                onError = { manageError(it) },
                onSuccess = { }
            )
        }
    }

    fun trackChannelsTabViewed() {
        trackBIEvent(trackBIEventUseCase, "CHANNELS_TAB_VIEWED")
    }

    fun trackAudioReproduced(event: String?, channelId: String?, messageId: String?, seconds: Int, total: Int) {
        val params = TrackAudioReproducedUseCase.AudioParams(
            ralrivioId = channelId, messageId = messageId, secondsReproduced = seconds, totalSeconds = total
        )
        // The result is not handled.
        trackAudioReproducedUseCase(viewModelScope, params) {}
    }

    private fun manageError(exception: Exception) {
        view?.showError(exception)
    }

    /**
     * Each emission replaces the displayed channels. Stream errors are shown, tracked and followed
     * by a new stream request.
     */
    private fun manageGetStream(stream: Flowable<List<Channel>>) {
        stream
            .applySchedulers()
            .observeOnDb("ROOM_DB")
            .subscribe(
                { channels ->
                    Logger.d("ROOM_DB", "plugToDb getAllStreamedChannelsUseCase Size: ${channels.size}")
                    val channelElementsList = ArrayList(channels.map { ChannelElement(it) })
                    if (channelElementsList.isEmpty()) {
                        // updateElements ignores an empty list, so the old elements, banner
                        // included, are cleared here first. For example, with banner set, an empty
                        // emission leaves just [banner], and then hasOnlyBanner is true.
                        this.channelElements.clear()
                    }
                    updateElements(channelElementsList)
                },
                {
                    view?.hideLoading()
                    view?.showError(it)
                    // A failed stream requests a new one at once, with no delay or retry count.
                    loadAllStreamedChannels()
                    trackError(trackErrorUseCase, it.localizedMessage ?: "", it, screenName = this::class.java.simpleName, tag = "plugToDb", useCase = "getAllStreamedChannelsUseCase")
                },
                {}
            )
            .addTo(disposable)
    }

    private fun manageUnreadNotifications(stream: Flow<Int>) {
        // The previous unreadJob was cancelled in init before this one is stored.
        unreadJob = stream
            .catch {
                // On failure the badge falls back to 0, and collection stops.
                unreadCount = 0
                view?.updateUnreadBadge()
            }
            .onEach { unread ->
                unreadCount = unread
                view?.updateUnreadBadge()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Rebuilds the list in three steps: replace the channels, move the owner's channel to the
     * front, then put the banner in front of it. It then hides loading, updates the empty state
     * and sends a copy of the list to the view.
     */
    private fun updateElements(loadedChannels: List<ChannelElement> = emptyList()) {
        // True when the old list equals the incoming one element by element and in order. It is
        // computed before the banner is added, so [banner, A] against [A] gives false.
        val changed = channelElements.toTypedArray().contentEquals(loadedChannels.toTypedArray())

        if (loadedChannels.isNotEmpty()) {
            channelElements.clear()
            channelElements.addAll(loadedChannels)
        }

        // Moving the owner's channel to index 0 before the banner is inserted leaves it second
        // whenever a banner is present.
        val target = channelElements.filter { it.isChannel }.find { it.channel.id == LoggedUser.loggedUser?.id }
        target?.let {
            channelElements.remove(it)
            channelElements.add(0, it)
        }

        // Finds the first BANNER-typed element, if any, so that it can be replaced.
        val existingBanner = channelElements.filter { it.isBanner }.firstOrNull { it.channelElementType == ChannelElementType.BANNER }
        val newBanner = ChannelElement(banner = banner, channelElementType = ChannelElementType.BANNER)

        when {
            // In the second branch existingBanner is never null, because the first branch takes
            // that case. With banner null, neither branch runs and any existing banner element
            // stays.
            existingBanner == null && banner != null -> channelElements.add(0, newBanner)
            banner != null -> {
                channelElements.remove(existingBanner)
                channelElements.add(0, newBanner)
            }
        }

        view?.hideLoading()
        refreshEmptyState()
        view?.showElements(ArrayList(channelElements), changed, initialLoad)
    }

    /**
     * True only for a list of exactly one element that is a banner.
     */
    private fun hasOnlyBanner() = (channelElements.size == 1 && channelElements[0].isBanner)

    private fun refreshEmptyState() {
        // showBannerOnly is called when the list holds more than a lone banner. showContent is
        // called when the list is empty or holds only a banner.
        if (!hasOnlyBanner() && channelElements.isNotEmpty()) view?.showBannerOnly()
        else view?.showContent()
    }

    private fun manageRecommended(recommended: List<Channel>) {
        // A success restores the full retry budget for the next failure.
        retryCount = 3
        channels.clear()
        channels.addAll(recommended)
        if (recommended.isEmpty()) {
            view?.showEmptyChannels()
        } else {
            view?.showRecommended(recommended)
        }
        refreshEmptyState()
    }

    private fun shareChannel(channel: Channel?) {
        // A null channel with a logged user takes the first branch and shows nothing. The user's
        // own channel shares the user's profile instead.
        if (channel?.id != LoggedUser.loggedUser?.id) {
            channel?.let { view?.showShareDialog(channel.name, channel.shareUrl, channel.id, "channels_tab") }
        } else {
            LoggedUser.loggedUser?.let { view?.shareOwnProfile(it.appShareUrl, it.youtubeUrl, "channels_tab") }
        }
    }

    /**
     * Clears the displayed list and ends the Rx stream. Coroutine jobs run in viewModelScope.
     */
    override fun onCleared() {
        channelElements.clear()
        disposable?.dispose()
    }

    /**
     * Screen callbacks used by this presenter. Every call goes through the nullable view, so calls
     * made while no view is attached are skipped.
     */
    interface View {
        fun updateUnreadBadge()
        fun showChannelOptions(chat: Channel, showEditOption: Boolean)
        fun hideLoading()
        fun showLoadError()
        fun showError(exception: Throwable)
        fun showElements(elements: List<ChannelElement>, changed: Boolean, initialLoad: Boolean)
        fun showContent()
        fun showRecommended(recommended: List<Channel>)
        fun showEmptyChannels()
        fun shareOwnProfile(shareUrl: String?, youtubeUrl: String?, source: String)
        fun showShareDialog(name: String, shareUrl: String?, id: String, source: String)
        fun showBannerOnly()
        fun openChannel(channel: Channel)
    }

    /** The view under the name the channel list implements it by. */
    interface ChannelsView : View

    /** Starts the lists and streams again each time the screen starts (see init). */
    fun onScreenStarted() = init()

    /**
     * Reports CHANNELS_TAB_VIEWED on every resume.
     */
    fun onScreenResumed() = trackChannelsTabViewed()

    /** Stops the database stream; onScreenStarted starts it again. */
    fun onScreenStopped() = disposeSubscription()

    /**
     * Does the same as onChannelSelected.
     */
    fun onChannelClicked(chat: Channel) {
        view?.openChannel(chat)
    }

    /**
     * A play of the audio bar, reported as an audio event: the subtitle travels as the channel and
     * the url as the message; nothing is reproduced yet, so both counts are 0.
     */
    fun trackAudioPlay(audioUrl: String?, subTitle: String?, audioTitle: String?, audioThumbnailRes: Int, audioColorRes: Int) =
        trackAudioReproduced(audioTitle, subTitle, audioUrl, 0, 0)

    /** The unfollow sheet's options for a channel. */
    fun unfollowRalrivio(ralrivioId: String) = unsubscribeRalrivio(ralrivioId)

    /**
     * Mutes the channel by turning all seven notification flags off.
     */
    fun silenceRalrivio(ralrivioId: String) = disableNotifications(ralrivioId)

    /**
     * Turns all seven notification flags back on.
     */
    fun unSilenceRalrivio(ralrivioId: String) = enableNotifications(ralrivioId)

    /**
     * Sharing looks the channel up first, then shows either the share dialog or the user's own
     * profile share.
     */
    fun shareRalrivio(ralrivioId: String) = loadChannelById(ralrivioId)

    /** trackError with the screen, tag and use case as the class, method and execution. */
    private fun trackError(useCaseToTrack: TrackErrorUseCase, msg: String, e: Throwable?, screenName: String, tag: String, useCase: String) =
        trackError(useCaseToTrack, msg, e, className = screenName, method = tag, execution = useCase)
}
