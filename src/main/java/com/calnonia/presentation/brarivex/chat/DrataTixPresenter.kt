package com.calnonia.presentation.brarivex.chat

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.banner.contentcards.GetContentCardsForChannelUseCase
import app.chat.messages.DeleteLocalChatRoomMessageUseCase
import app.chat.messages.DeleteRemoteChatRoomMessageUseCase
import app.chat.messages.GetRemoteChatRoomMessageUseCase
import app.chat.messages.PublishChatRoomImageMessageUseCase
import app.chat.messages.PublishChatRoomTextMessageUseCase
import app.chat.messages.SaveLocalChatRoomMessageUseCase
import app.chat.messages.StreamedChatRoomMessagesForRoomDbViewUseCase
import app.chatroom.usecase.ActivateChatRoomUseCase
import app.chatroom.usecase.AddModeratorToChatRoomUseCase
import app.chatroom.usecase.BanChatRoomMemberUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.LoadLoggedUserUseCase
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.RefreshRemoteSpacesByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.dratatix.ensureSpaceLoaded
import app.dratatix.listenRoomRealTime
import app.dratatix.loadBanners
import app.dratatix.loadCurrentUser
import app.dratatix.loadInitialMessages
import app.dratatix.loadRoom
import app.dratatix.loadSpaceStream
import app.dratatix.manageBanners
import app.dratatix.updateChatStatus
import app.messages.SyncChatRoomMessagesUseCase
import app.model.composer.ComposerMode
import app.premium.usecase.GetUserLastPremiumUseCase
import app.spaces.usecase.GetStreamedSpaceByIdUseCase
import app.usecase.RefreshChatRoomMemberByIdUseCase
import app.usecase.ReportChatRoomElementUseCase
import app.usecase.UpdateChatRoomAccessModeUseCase
import app.usecase.UpdateModeratorChangeChatRoomUseCase
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.spaces.admin
import com.calnonia.model.spaces.owner
import com.calnonia.model.user.User
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.Job

/**
 * The chat room tab of a space (the group chat of one space section). It resolves the space and
 * its chat section, streams the stored messages, keeps the room in step with the realtime events
 * and runs the member and moderator actions. Loading, realtime and banner steps live in the
 * app.dratatix extensions; this class holds their state and the use cases they run.
 */
class DrataTixPresenter(
    val localOrRemoteSpaceByIdUseCase: GetLocalOrRemoteSpaceByIdUseCase,
    val localOrRemoteSpaceByAliasUseCase: SpaceByAliasUseCase,
    val getLoggedUserUseCase: LoadLoggedUserUseCase,
    val userLastPremiumUseCase: GetUserLastPremiumUseCase,
    val streamedMessagesUseCase: StreamedChatRoomMessagesForRoomDbViewUseCase,
    val streamedSpaceByIdUseCase: GetStreamedSpaceByIdUseCase,
    val syncMessagesUseCase: SyncChatRoomMessagesUseCase,
    val syncRemoteMessagesUseCase: RefreshRemoteSpacesByIdUseCase,
    val activationUseCase: RefreshChatRoomMemberByIdUseCase,
    val refreshChatRoomMemberByIdUseCase: RefreshChatRoomMemberByIdUseCase,
    val updateAccessModeUseCase: UpdateChatRoomAccessModeUseCase,
    val insertChatRoomMessageUseCase: SaveLocalChatRoomMessageUseCase,
    val deleteChatRoomMessageUseCase: DeleteLocalChatRoomMessageUseCase,
    val updateModeratorUseCase: UpdateModeratorChangeChatRoomUseCase,
    val contentCardsUseCase: GetContentCardsForChannelUseCase,
    val insertImageUseCase: PublishChatRoomImageMessageUseCase,
    val publishTextUseCase: PublishChatRoomTextMessageUseCase,
    val trackBIEventUseCase: TrackBIEventUseCase,
    private val activateChatRoomUseCase: ActivateChatRoomUseCase,
    private val banChatRoomMemberUseCase: BanChatRoomMemberUseCase,
    private val reportChatRoomElementUseCase: ReportChatRoomElementUseCase,
    private val deleteRemoteChatRoomMessageUseCase: DeleteRemoteChatRoomMessageUseCase,
    private val moderateChatRoomMessageUseCase: GetRemoteChatRoomMessageUseCase,
    private val addModeratorToChatRoomUseCase: AddModeratorToChatRoomUseCase,
) : BasePresenter<DrataTixPresenter.DrataTixView>() {

    /**
     * The screen side. The last five members have a body: they are the names the status and
     * sender steps use for screen states the fragment already has.
     */
    interface DrataTixView {
        fun enableFollow()
        fun onBannerClicked(banner: ContentCardModel, url: String?)
        fun showNoAccess()
        fun showRetry()
        fun refreshList()
        fun shareSpaceLink(title: String?, message: String?, url: String?, from: String)
        fun hideKeyboard5()
        fun setWriteBlocked(isBlocked: Boolean)
        fun clearInput()
        fun showLastSeen(parsedDate: Date?)
        fun showBlockedCountdown(name: String, date: Date?)
        fun showPremiumPrompt()
        fun dismiss()
        fun showSendSuccess()
        fun showSpace(space: SpaceModel?)
        fun showMemberActions(messageId: String, memberId: String)
        fun showChatEmpty()
        fun showLoading()
        fun showProgress()
        fun hideLoading()
        fun showSection(sectionType: SpaceSectionType)
        fun showPicker()
        fun showSearch()
        fun showBannedMember(name: String)
        fun showTitle(name: String)
        fun showException(error: Throwable, isRetry: Boolean = false)
        fun showEmptyState()
        fun showContentCard(channelBanner: ContentCardModel)
        fun showContent()
        fun showBlockedMessage()
        fun showSuccess()
        fun showSpaceId(spaceId: String)
        fun showUsernameScreen()
        fun showShimmerState()
        fun showMessages(messages: List<ChatRoomListMessage>, totalCount: Int = -1)
        fun updateMessages(messages: List<ChatRoomListMessage>)
        fun removeMessageView(messageId: String)
        fun setInputEnabled(canWrite: Boolean)
        fun showSpaceTitle(ownerId: String, spaceName: String?)
        fun showMessageActions(
            messageId: String,
            memberId: String?,
            memberName: String?,
            isSelectedByUser: Boolean,
            memberType: ChatRoomMemberStatusRole?,
            showContentMenu: Boolean,
        )
        fun showMoreOptions()
        fun showBottomContainer()
        fun showSectionLoading()
        fun showSectionPicker()
        fun showReportSent(type: ReportChatRoomType)
        fun showCamera()
        fun showPhotoPicker()

        /** A member without a valid username is sent to the username screen. */
        fun showShareSheet() = showUsernameScreen()

        fun showSpaceInfo() = showBottomContainer()

        fun showSectionType(sectionType: SpaceSectionType) = showSection(sectionType)

        /** A new member may write again once date is reached. */
        fun showDate(name: String, date: Date?) = showBlockedCountdown(name, date)
    }

    // ==================== SPACE AND SECTION ====================

    var spaceId: String = ""
    var ralrivioName: String = ""
    var space: SpaceModel? = null
    var section: SpaceSectionModel? = null
    var sectionId: String? = null
    private var sectionType: SpaceSectionType? = null

    val ralrivioId: String
        get() = space?.firstOwner()?.ownerId ?: spaceId

    // ==================== USER ====================

    var currentUser: User? = null
    var currentMember: ChatRoomMember? = null

    /**
     * True while the user's last premium plan for this space is ongoing.
     */
    var blockedByUser: Boolean = false

    val isBlockedByUser: Boolean
        get() = blockedByUser

    /**
     * The space owner and the section's admins and owner may write in a write-blocked room and
     * always see the messages.
     */
    val isSpaceAdmin: Boolean
        get() = space?.iAmOwner() == true || section.admin() || section.owner()

    // ==================== MESSAGES ====================

    val messages = mutableListOf<ChatRoomListMessage>()
    val members = mutableListOf<ChatRoomMember>()

    /**
     * The oldest message shown; older pages are requested before it.
     */
    val latestMessage: ChatRoomListMessage?
        get() = messages.firstOrNull()

    // ==================== BANNERS ====================

    val contentCards = mutableListOf<ContentCardModel>()
    var contentCard: ContentCardModel? = null
        private set
    val clock: Random by lazy { Random(System.currentTimeMillis()) }

    // ==================== JOBS ====================

    var connectionJob: Job? = null
    var newMessageJob: Job? = null
    var deleteJob: Job? = null
    var moderationJob: Job? = null
    var banJob: Job? = null
    var unbanJob: Job? = null
    var accessModeJob: Job? = null
    var moderatorJob: Job? = null

    /**
     * Set while the username request is shown, so it opens once per status change.
     */
    private var refreshing = false

    fun initialize(spaceId: String, sectionType: SpaceSectionType, ralrivioName: String) {
        this.spaceId = spaceId
        this.sectionType = sectionType
        this.ralrivioName = ralrivioName
    }

    fun requireSectionType(): SpaceSectionType = sectionType ?: SpaceSectionType.CHAT

    fun resolveSpaceId(): String = spaceId

    fun chatRoomId(): String = sectionId ?: ""

    fun isRefreshing(): Boolean = refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun setContentCard(card: ContentCardModel?) {
        contentCard = card
    }

    // ==================== SCREEN LIFECYCLE ====================

    /**
     * Space first, then the user and the premium plan, then messages, the space stream, realtime
     * and banners.
     */
    fun startSpaceFlow() {
        view?.showLoading()
        ensureSpaceLoaded {
            loadCurrentUser {
                section?.let { updateChatStatus(it) }
                loadInitialMessages()
                loadSpaceStream()
                loadBanners { manageBanners() }
            }
        }
    }

    /**
     * Back from the username screen with a name: the room is read again and its status shown.
     */
    fun onScreenResume() {
        setRefreshing(false)
        reloadRoomStatus()
    }

    /**
     * A blocking countdown ended: the room is read again so the new write status shows.
     */
    fun onScreenStart() {
        reloadRoomStatus()
    }

    /**
     * The screen became visible: the realtime room events are collected until releaseJobs.
     */
    fun onScreenPause() {
        releaseJobs()
        listenRoomRealTime()
        // The first start of the screen runs the space flow (space, user, messages).
        if (space == null) startSpaceFlow()
    }

    /**
     * The screen is leaving the foreground: a running refresh indicator is stopped.
     */
    fun onResume6() {
        view?.showProgress()
    }

    fun releaseJobs() {
        listOf(newMessageJob, deleteJob, moderationJob, banJob, unbanJob, accessModeJob, moderatorJob)
            .forEach { it?.cancel() }
        newMessageJob = null
        deleteJob = null
        moderationJob = null
        banJob = null
        unbanJob = null
        accessModeJob = null
        moderatorJob = null
    }

    private fun reloadRoomStatus() {
        loadRoom {
            section = space?.getSectionByType(requireSectionType())
            sectionId = section?.id ?: sectionId
            section?.let { updateChatStatus(it) }
        }
    }

    /**
     * The follow button of a space the user does not follow: the space is read again, and the
     * button comes back once the read ends.
     */
    fun loadSpace() {
        view?.hideLoading()
        loadRoom {
            section?.let { updateChatStatus(it) }
            view?.enableFollow()
        }
    }

    // ==================== USER ACTIONS ====================

    fun refreshMessages() {
        view?.hideKeyboard5()
    }

    fun requestActivation() {
        view?.clearInput()
    }

    fun updateTitle() {
        view?.showSpaceTitle(ralrivioId, space?.name)
    }

    fun openUrl(url: String) {
        contentCard?.let { view?.onBannerClicked(it, url) }
    }

    fun onMediaRequested() {
        view?.showCamera()
    }

    fun onRecordRequested() {
        view?.showPhotoPicker()
    }

    fun handlePublishOption(composerMode: ComposerMode) {
        when (composerMode) {
            ComposerMode.CAMERA -> view?.showPhotoPicker()
            ComposerMode.CAMERA_ROLL -> view?.showCamera()
            else -> Unit
        }
    }

    /**
     * Own messages offer deletion; for others a moderator gets the moderation sheet and anyone
     * else the report options.
     */
    fun onMessageAction(message: ChatRoomListMessage) {
        val member = message.member
        if (member?.id == currentUser?.id) {
            view?.removeMessageView(message.message.id)
        } else if (currentMember?.canModerate() == true || isSpaceAdmin) {
            view?.showMessageActions(
                messageId = message.message.id,
                memberId = member?.id,
                memberName = member?.name,
                isSelectedByUser = member?.isOwner ?: false,
                memberType = currentMember?.role,
                showContentMenu = isSpaceAdmin,
            )
        } else {
            view?.showMemberActions(message.message.id, member?.id ?: "")
        }
    }

    /**
     * Quoting keeps the quoted message for the next send.
     */
    fun onSpaceUpdated(messageId: String?) {
        quotedMessageId = messageId
    }

    var quotedMessageId: String? = null
        private set

    fun acceptRoomRules(roomId: String?) {
        if (roomId.isNullOrEmpty()) return
        reloadRoomStatus()
    }

    fun activatePublic() {
        requestAccessMode(ChatRoomAccessMode.PUBLIC)
    }

    fun activatePremium() {
        requestAccessMode(ChatRoomAccessMode.PREMIUM)
    }

    private fun requestAccessMode(accessMode: ChatRoomAccessMode) {
        val params = ActivateChatRoomUseCase.ActivateChatRoomParams(accessMode)
        activateChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showException(it)
            }, onValue = {
                reloadRoomStatus()
            })
        }
    }

    fun addModerator(memberName: String) {
        val params = AddModeratorToChatRoomUseCase.AddModeratorParams(chatRoomId(), memberName)
        addModeratorToChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showException(it)
            }, onValue = {
                view?.refreshList()
            })
        }
    }

    /**
     * The moderated version comes back from the server; the stored copy is removed, as the stream
     * hides moderated messages.
     */
    fun moderateMessage(messageId: String?) {
        val id = messageId ?: return
        val params = GetRemoteChatRoomMessageUseCase.GetMessageParams(chatRoomId(), id)
        moderateChatRoomMessageUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showException(it)
            }, onValue = {
                deleteChatRoomMessageUseCase.execute(viewModelScope, id) { deleted ->
                    deleted.log("CHAT_ROOM", "moderateMessage:: $id")
                }
            })
        }
    }

    /**
     * The member name is looked up before the call; an unknown member shows an empty name.
     */
    fun banMember(memberId: String, type: String) {
        val member = members.find { it.id == memberId }
        val params = BanChatRoomMemberUseCase.BanMemberParams(chatRoomId(), memberId, type)
        banChatRoomMemberUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showException(it)
            }, onValue = {
                view?.showBannedMember(member?.name ?: "")
            })
        }
    }

    /**
     * The remote delete is only logged; the stored copy is removed whatever its outcome.
     */
    fun deleteMessage(messageId: String?) {
        val id = messageId ?: return
        val params = DeleteRemoteChatRoomMessageUseCase.DeleteMessageParams(chatRoomId(), id)
        deleteRemoteChatRoomMessageUseCase.execute(viewModelScope, params) { result ->
            result.log("CHAT_ROOM", "deleteMessage:: $id")
            deleteChatRoomMessageUseCase.execute(viewModelScope, id) { }
        }
    }

    fun reportElement(itemId: String?, type: ReportChatRoomType) {
        val params = ReportChatRoomElementUseCase.Params(chatRoomId(), itemId ?: "", type)
        reportChatRoomElementUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showException(it)
            }, onValue = {
                view?.showReportSent(type)
            })
        }
    }

    // ==================== TRACKING ====================

    /**
     * BI gets properties; firebaseProperties go to the other trackers.
     */
    override fun trackEvent(
        trackBIEventUseCase: TrackBIEventUseCase,
        eventId: String,
        properties: Map<String, Any>,
        firebaseProperties: Map<String, Any>,
    ) {
        trackCustomEvent(trackBIEventUseCase, eventId, properties, firebaseProperties)
    }

    override fun releaseResources() {
        connectionJob?.cancel()
        releaseJobs()
    }
}

/**
 * The name the loading steps give this presenter.
 */
typealias BrariVexChatRoomPresenter = DrataTixPresenter
