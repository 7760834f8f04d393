package com.calnonia.presentation.brarivex

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logVerbose
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.GetLoggedUserInMemoryUseCase
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.RefreshRemoteSpacesByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.extensions.isRalrivio
import app.extensions.capitalizeFirst
import app.extensions.withName
import app.premium.usecase.GetRalrivioPlanForRalrivioUseCase
import app.realtime.usecase2.DisconnectRealTimeUseCase
import app.realtime.usecase2.ListenMessageEventsForSpaceUseCase as ListenMessageEventsForSpaceRealTimeUseCase
import app.spaces.usecase.GetStreamedSpaceByIdUseCase
import app.usecase.UpdateRalrivioStatusUseCase
import analytics.usecase.TrackBIEventUseCase
import tracking.usecase.TrackScreenUseCase
import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import com.calnonia.model.signals.SpacesSectionsMessagesCountFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomActivationFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomRalrivioConnectedFlow
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.user.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BrariVexPresenter(
    private val getStreamedSpaceByIdUseCase: GetStreamedSpaceByIdUseCase,
    private val getLocalOrRemoteSpaceByIdUseCase: GetLocalOrRemoteSpaceByIdUseCase,
    private val getLocalOrRemoteSpaceByAliasUseCase: SpaceByAliasUseCase,
    private val refreshRemoteSpacesByIdUseCase: RefreshRemoteSpacesByIdUseCase,
    private val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val unSubscribeRalrivioSpaceUseCase: UnSubscribeRalrivioSpaceUseCase,
    private val listenMessageEventsForSpaceRealTimeUseCase: ListenMessageEventsForSpaceRealTimeUseCase,
    private val stopListenActiveSpaceRealTimeUseCase: DisconnectRealTimeUseCase,
    private val updateRalrivioConnectedForChatRoomUseCase: UpdateRalrivioStatusUseCase,
    private val getRalrivioPlanForRalrivioUseCase: GetRalrivioPlanForRalrivioUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackAdjustEventUseCase: TrackScreenUseCase,
) : BasePresenter<BrariVexPresenter.BrariVexView>() {

    /**
     * Set only by setupSpace; any method that reads these lateinit fields before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spaceId: String
    lateinit var sectionId: String
    lateinit var ralrivioName: String

    /**
     * Describe the channel the user came from; all three must be non-empty, together with
     * ralrivioName, for CHANNEL_MENTION_CLICKED to be tracked.
     */
    private var formerRalrivioId = ""
    private var formerRalrivioName = ""
    private var formerSectionId = ""

    private var isFromFollowAction = false
    private var followSource = ""
    private var followDetail = ""
    private var deeplinkUrl = ""
    private var isFromDeeplink = false
    private var isFromShare = false
    /**
     * Passed to both space loaders, and also excludes the visit from organic tracking.
     */
    private var forceRefresh = false
    private var isFromNotification = false
    private var space: SpaceModel? = null
    private var loggedUser: User? = null
    private var messagesCountJob: Job? = null
    private var activationJob: Job? = null
    private var accessModeJob: Job? = null
    private var ralrivioConnectedJob: Job? = null


    fun onAttached() {}

    /**
     * Cancels the unread-count job and the three room jobs started in listenRealTimeSpace.
     */
    fun stopListening() {
        messagesCountJob?.cancel()
        messagesCountJob = null
        activationJob?.cancel()
        activationJob = null
        accessModeJob?.cancel()
        accessModeJob = null
        ralrivioConnectedJob?.cancel()
        ralrivioConnectedJob = null
        stopListenActiveSpaceRealTimeUseCase.execute(viewModelScope) { }
    }

    /**
     * Forwards room presence events so the ralrivio's connected state is stored; failures are only
     * logged.
     */
    private fun onRalrivioConnected(event: ChatRoomRalrivioConnected) {
        updateRalrivioConnectedForChatRoomUseCase.execute(
            viewModelScope,
            UpdateRalrivioStatusUseCase.Params(event.ralrivioId, event.connected)
        ) {
            it.log(
                "Pusher_Rooms",
                "BrariVexChatRoomPresenter onChannelPresence",
            )
        }
    }

    /**
     * The callback is passed as the third fold handler; errors go to the view.
     */
    private fun refreshRemoteSpace(callback: () -> Unit) {
        refreshRemoteSpacesByIdUseCase.execute(viewModelScope, spaceId) {
            it.fold(
                { view?.showError(it) },
                { },
                { callback() }
            )
        }
    }

    fun showRalrivioSpace() {
        // Does nothing until a space has been loaded.
        space?.also { view?.openSection(it.id, "space") }
    }

    // Uses the cached space, otherwise loads it by id or, without an id, by ralrivio name
    private fun loadSpaceThen(action: () -> Unit) = when {
        space != null -> action()
        spaceId.isNotEmpty() -> {
            getLocalOrRemoteSpaceByIdUseCase.execute(viewModelScope,
                GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams(spaceId, forceRefresh)) {
                it.fold(
                    { view?.showError(it) },
                    {
                        space = it
                        action()
                    }
                )
            }
        }
        else -> {
            getLocalOrRemoteSpaceByAliasUseCase.execute(viewModelScope,
                SpaceByAliasUseCase.SpaceByAliasParams(ralrivioName, forceRefresh)) {
                it.fold(
                    { view?.showError(it) },
                    {
                        // A null alias result leaves spaceId "" and space null. The action still
                        // runs, and the next call goes through the alias branch again.
                        spaceId = it?.id ?: ""
                        space = it
                        action()
                    }
                )
            }
        }
    }


    fun whenLoaded(onLoad: () -> Unit) = when {
        loggedUser != null -> onLoad()
        else -> getLoggedUserInMemoryUseCase.execute(viewModelScope) {
            // onLoad is passed as the third fold handler, separate from the handler that stores
            // the user.
            it.fold(
                { view?.showError(it) },
                {
                    loggedUser = it
                },
                { onLoad() }
            )
        }
    }

    fun startRealTimeOnLoad() {
        // Here the space loads first. whenLoaded then guarantees loggedUser before
        // listenRealTimeSpace calls isOwnSpace.
        loadSpaceThen {
            whenLoaded { listenRealTimeSpace() }
        }
    }

    fun setupSpace(
        spaceId: String,
        sectionId: String,
        ralrivioName: String,
        forceRefresh: Boolean,
        isFromNotification: Boolean,
        isFromFollowAction: Boolean,
        followSource: String,
        followDetail: String,
        deeplinkUrl: String,
        isFromDeeplink: Boolean,
        isFromShare: Boolean,
        formerSectionId: String,
        formerRalrivioId: String,
        formerRalrivioName: String,
    ) {
        this.spaceId = spaceId
        this.sectionId = sectionId
        this.ralrivioName = ralrivioName
        this.forceRefresh = forceRefresh
        this.isFromNotification = isFromNotification
        this.isFromFollowAction = isFromFollowAction
        this.followSource = followSource
        this.followDetail = followDetail
        this.deeplinkUrl = deeplinkUrl
        this.isFromDeeplink = isFromDeeplink
        this.isFromShare = isFromShare
        this.formerRalrivioId = formerRalrivioId
        this.formerRalrivioName = formerRalrivioName
        this.formerSectionId = formerSectionId

        // The user is loaded before the space because isOwnSpace, used in the branches below,
        // needs loggedUser.
        whenLoaded {
            loadSpaceThen {
                when {
                    // Challenge spaces skip the sections, stream, unread-count and
                    // organic-tracking setup done in the else branch.
                    space?.isChallenge == true -> {
                        view?.showChallengeSpace(
                            this.spaceId,
                            isFromFollowAction,
                            deeplinkUrl
                        )
                        view?.hideLoading()
                    }
                    else -> {
                        space?.also { space ->
                            view?.showSpaceContent(
                                space,
                                isFromNotification,
                                this.sectionId,
                                isOwnSpace(),
                                space.isPremium()
                            )
                            view?.showHeaderTitle(space.name)
                            view?.showHeaderBackground(space.headerBackgroundImageUrl)
                            if (space.isPremium()) {
                                view?.showPremiumSpace(space)
                            } else {
                                view?.showFreeSpace(space)
                            }

                            view?.showNotificationStatus(space.channelNotificationStatus)

                            // The mention event is sent only when the screen was opened from
                            // another ralrivio's channel, i.e. when all four values are non-empty.
                            if (formerSectionId.isNotEmpty() &&
                                formerRalrivioId.isNotEmpty() &&
                                formerRalrivioName.isNotEmpty() &&
                                ralrivioName.isNotEmpty()
                            ) {
                                trackCustomEvent(
                                    trackBIEventUseCase,
                                    "CHANNEL_MENTION_CLICKED",
                                    mapOf(
                                        "section_id" to formerSectionId,
                                        "ralrivio_id" to formerRalrivioId,
                                        "ralrivio_name" to formerRalrivioName.capitalizeFirst(),
                                        "ralrivio_id_mentioned" to (this.space?.id ?: ""),
                                        "ralrivio_name_mentioned" to (this.space?.name ?: "")
                                    )
                                )
                            }
                        }
                        // These run even when space is null after loading.
                        streamSpaceById()
                        listenMessagesCount()
                        trackOrganicChannelView()
                    }
                }
            }
        }

        // Started at once, without waiting for the loads above. It uses the spaceId argument, and
        // its result is only logged.
        getRalrivioPlanForRalrivioUseCase.execute(viewModelScope, spaceId) { result ->
            result.log("PREMIUM_PLANS")
        }
    }

    private fun listenMessagesCount() {
        // The reference is replaced on each call; stopListening cancels whichever job was assigned
        // last.
        messagesCountJob =
            SpacesSectionsMessagesCountFlow.flow.onEach {
                updateSectionUnreadCount(it)
            }.launchIn(viewModelScope)
    }

    private fun listenRealTimeSpace() {
        // The content of activation and access-mode events is ignored; every event triggers a
        // remote refresh of the space.
        activationJob = EmitChatRoomActivationFlow.flow
            .withName("BrariVexChatRoomPresenter listenRoomRealTime ACTIVATION:")
            .onEach {
                refreshRemoteSpace { }
            }
            .launchIn(viewModelScope)

        accessModeJob = EmitChatRoomAccessModeFlow.flow
            .withName("BrariVexChatRoomPresenter listenRoomRealTime ACCESS MODE:")
            .onEach {
                refreshRemoteSpace { }
            }
            .launchIn(viewModelScope)

        ralrivioConnectedJob = EmitChatRoomRalrivioConnectedFlow.flow
            .withName("BrariVexChatRoomPresenter listenRoomRealTime roomRalrivioConnected")
            .onEach { onRalrivioConnected(it) }
            .launchIn(viewModelScope)

        // The ownership flag is fixed at subscription time and is not re-evaluated if the user
        // changes later.
        listenMessageEventsForSpaceRealTimeUseCase.execute(
            viewModelScope,
            ListenMessageEventsForSpaceRealTimeUseCase.ListenParams(spaceId, isOwnSpace())
        ) {
            it.log("Pusher")
            logVerbose("Pusher", "ListenMessageEventsForSpaceRealTimeUseCase")
        }
    }

    private fun streamSpaceById() {
        getStreamedSpaceByIdUseCase.execute(viewModelScope, spaceId) {
            // A failure to obtain the stream is ignored, and the space keeps its last loaded
            // value.
            it.fold({}, ::manageListenSpaceStream)
        }
    }

    /**
     * catch only handles errors thrown upstream of it; an exception thrown by the view calls in
     * onEach is not caught here.
     */
    private fun manageListenSpaceStream(spaceStream: Flow<SpaceModel?>) {
        spaceStream
            .withName()
            .catch { view?.showError(it) }
            .onEach {
                space = it
                // Each emission replaces the cached space, so later calls to
                // updateSectionUnreadCount and getSectionAt work on the latest stream value.
                val sections = space?.activatedSections(isOwnSpace()) ?: listOf()
                view?.showSections(sections)
                view?.showNotificationStatus(space?.channelNotificationStatus)
                view?.showOnlineStatus(space?.isRalrivioOnline ?: false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The flow emits the id of a section whose messages were read, and that section's unread count
     * is reset. For example, with activated sections [a(3), b(0)] and id "a", the result is [a(0),
     * b(0)] and a(0) keeps index 0.
     */
    private fun updateSectionUnreadCount(sectionId: String) {
        val sections =
            space?.activatedSections(isOwnSpace())?.toMutableList() ?: mutableListOf()
        val sectionToUpdate: SpaceSectionModel? = sections.find { section ->
            section.id == sectionId
        }
        if (sectionToUpdate != null) {
            // Only a count above zero is rewritten, so an already-read section does not trigger
            // another copy or redraw.
            if (sectionToUpdate.unreadMessagesCount > 0) {
                val index = sections.indexOf(sectionToUpdate)
                sections.removeAt(index)
                val updatedSection = sectionToUpdate.copy(unreadMessagesCount = 0)
                sections.add(index, updatedSection)
                // space.sections becomes the activated list rather than the full one.
                space = space?.copy(sections = sections)
                view?.showSections(sections)
            }
        }
    }

    fun shareSpace() {
        when {
            // Own space: the same channel URL fills both link arguments and no event is tracked.
            // For other spaces the share opens from the tracking callback.
            isOwnSpace() -> view?.shareRalrivioLink(
                space?.shareLinks?.ralrivioShareChannelUrl,
                space?.shareLinks?.ralrivioShareChannelUrl,
                "space"
            )
            else -> trackCustomEvent(
                trackBIEventUseCase,
                "CHANNEL_SHARED",
                mapOf(
                    "ralrivio_id" to (space?.id ?: ""),
                    "additional_info" to "space"
                ),
                mapOf(
                    "ralrivio_id" to (space?.id ?: ""),
                    "ralrivio_name" to (space?.name ?: "")
                )
            ) {
                view?.shareChannelLink(
                    space?.name,
                    space?.shareLinks?.ralrivioShareChannelUrl,
                    space?.id,
                    "space"
                )
            }
        }
    }

    fun showSpaceInfo() {
        space?.also {
            view?.showSpaceHeader(
                it.id,
                it.name,
                it.avatarUrl,
                it.userHasPremium,
                it.isChallenge
            )
        }
    }

    fun showNotificationModalCancel() {
        trackCustomEvent(
            trackBIEventUseCase,
            "ACTIVATE_NOTIFICATION_MODAL_VIEWED",
            mapOf(
                "additional_info" to "cancel"
            ),
            mapOf(
                "source_screen_name" to "ralrivio_channel",
                "button_clicked_name" to "cancel"
            )
        )
    }

    fun onNotificationDeviceSettings() {
        trackCustomEvent(
            trackBIEventUseCase,
            "ACTIVATE_NOTIFICATION_MODAL_VIEWED",
            mapOf(
                "additional_info" to "device_settings"
            ),
            mapOf(
                "source_screen_name" to "ralrivio_channel",
                "button_clicked_name" to "device_settings"
            )
        )
        view?.openDeviceSettings()
    }

    fun onNotificationToggle(checked: Boolean) {
        // Turning the toggle on opens the channel screen. Turning it off shows the title and
        // tracks the click.
        if (checked) {
            view?.openSpaceChannel(spaceId)
        } else {
            view?.showSpaceTitle(space?.name ?: "")
            trackCustomEvent(
                trackBIEventUseCase,
                "ACTIVATE_NOTIFICATION_CLICKED",
                mapOf(
                    "additional_info" to "ralrivio_channel",
                ),
                mapOf(
                    "screen_name" to "ralrivio_channel",
                )
            )
        }
    }

    fun trackOrganicChannelView() {
        // A view counts as organic only when it did not come from a follow action, deeplink, share
        // or forced refresh.
        if (!isFromFollowAction && !isFromDeeplink && !isFromShare && !forceRefresh)
            trackAdjustEventUseCase.execute(viewModelScope, "ORGANIC_CHANNEL_VIEW") { result ->
                result.log("ADJUST")
            }
    }

    fun unsubscribeFromSpace(ralrivioId: String) {
        // Does nothing until the space is loaded. The id and name sent come from the cached space,
        // not from ralrivioId.
        if (space != null)
            unSubscribeRalrivioSpaceUseCase.execute(
                viewModelScope,
                UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
                    space?.id ?: "",
                    space?.name ?: "",
                    from = "space"
                )
            ) {
                it.fold(
                    { view?.showError(it) },
                    { view?.hideLoading() },
                    { }
                )
            }
    }

    fun isSilenced() = space?.isSilenced() == true
    fun isInTrial() = space?.inTrial() == true

    /**
     * A ralrivio's own space has the same id as the user. While loggedUser is null the id check
     * fails, so the result is false.
     */
    fun isOwnSpace() = loggedUser.isRalrivio &&
            loggedUser?.id == spaceId

    /**
     * Throws IndexOutOfBoundsException for an index out of range, and for any index while space is
     * null.
     */
    fun getSectionAt(index: Int) = (space?.activatedSections(isOwnSpace()) ?: listOf())[index]

    /**
     * spaceId is empty when the screen was opened by ralrivio name and the space has not loaded
     * yet.
     */
    fun getSpaceIdOrRalrivioName() = spaceId.ifEmpty { ralrivioName }

    /** The notifications modal: its confirm button opens the device settings. */
    fun shareRalrivioLinkConfirmed() = onNotificationDeviceSettings()

    /** The notifications modal was closed without going to the device settings. */
    fun unfollowCancelled() = showNotificationModalCancel()

    interface BrariVexView {
        fun showSpaceContent(
            space: SpaceModel,
            isFromNotification: Boolean,
            sectionId: String,
            isOwnSpace: Boolean,
            isPremium: Boolean
        )

        fun showSpaceHeader(
            id: String,
            name: String,
            avatarUrl: String?,
            userHasPremium: Boolean?,
            isChallenge: Boolean
        )

        fun showHeaderTitle(name: String)
        fun showHeaderBackground(headerBackgroundImageUrl: String?)
        fun showSections(sections: List<SpaceSectionModel>)
        fun showPremiumSpace(space: SpaceModel)
        fun showFreeSpace(space: SpaceModel)
        fun showChallengeSpace(spaceId: String, isFromFollowAction: Boolean, deeplinkUrl: String)
        fun openSection(sectionId: String, screen: String)
        fun openSpaceChannel(spaceId: String)
        fun showError(error: Throwable)
        fun hideLoading()
        fun shareRalrivioLink(shareLink: String?, ralrivioShareUrl: String?, screen: String)
        fun shareChannelLink(name: String?, url: String?, id: String?, screen: String)
        fun showOnlineStatus(ralrivioConnected: Boolean)
        fun showNotificationStatus(channelNotificationStatus: ChannelNotificationStatus?)
        fun showSpaceTitle(name: String)
        fun openDeviceSettings()
    }
}
