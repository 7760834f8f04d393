/*
 * Drives a chat room screen: it loads the logged user and their premium state, derives a room
 * status from the room, that user and the premium flag, and turns each status into calls on
 * ChatRoomView. Messages come in two steps. syncRemoteMessages asks a use case to sync the room's
 * messages, and when that finishes observeMessages subscribes to a database stream. That stream
 * drops moderated and banned entries and rebuilds roomMessages, roomMembers and currentMember.
 * Commands such as publishing, moderating, banning and reporting run through use cases in
 * viewModelScope and report back through view. Subscriptions are kept in Job fields; onPause
 * cancels them all and resets the shared emit flows, so the next resume must subscribe again.
 */
package com.calnonia.presentation.chat_room

import app.di3.LoadLoggedUserUseCase
import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.chatroom.usecase.ActivateChatRoomUseCase
import app.chatroom.usecase.AddModeratorToChatRoomUseCase
import app.chatroom.usecase.BanChatRoomMemberUseCase
import com.calnonia.data.base.api.exception.SpammingChatBootException
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.ChatRoomStatus
import com.calnonia.model.chat_room.ChatRoomType
import com.calnonia.model.chat_room.ReportChatRoomType
import com.calnonia.model.chat_room.admin
import com.calnonia.model.chat_room.getStatus
import com.calnonia.model.chat_room.getStatusForBi
import com.calnonia.model.chat_room.isTopic
import com.calnonia.model.chat_room.joined
import com.calnonia.model.chat_room.readBlocked
import com.calnonia.model.chat_room.shouldShowMessages
import com.calnonia.model.chat_room.writeBlocked
import com.calnonia.model.chat_room.writeBlockedUntil
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.premium.premiumOngoing
import com.calnonia.model.signals.realtime.PusherStatusFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomActivationFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberUnbannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomNewMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomRalrivioConnectedFlow
import com.calnonia.model.user.User
import app.extensions.withName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import app.chatroom.listenRoomRealTime
import app.util.Logger
import app.chatroom.mapping.toMember
import app.chatroom.mapping.toMessage
import app.chat.messages.DeleteLocalChatRoomMessageUseCase
import app.chat.messages.DeleteRemoteChatRoomMessageUseCase
import app.chat.messages.GetRemoteChatRoomMessageUseCase
import app.chat.messages.PublishChatRoomImageMessageUseCase
import app.chat.messages.PublishChatRoomTextMessageUseCase
import app.chat.messages.SaveLocalChatRoomMessageUseCase
import app.chat.messages.StreamedChatRoomMessagesForRoomDbViewUseCase
import app.messages.SyncChatRoomMessagesUseCase
import app.premium.usecase.GetUserLastPremiumUseCase
import app.analytics.BasePresenter
import app.model.composer.ComposerMode as PublishOptions
import app.realtime.ConnectionState
import app.common.resultkit.fold
import app.common.resultkit.log
import app.usecase.ChatRoomEmptyUseCase
import app.usecase.RefreshChatRoomMemberByIdUseCase
import app.usecase.ReportChatRoomElementUseCase
import app.usecase.UpdateChatRoomAccessModeUseCase
import app.usecase.UpdateChatRoomActivationUseCase
import app.usecase.UpdateModeratorChangeChatRoomUseCase
import app.usecase.UpdateRalrivioStatusUseCase
import java.util.Date
import kotlin.random.Random

/**
 * The presenter owns no data source of its own; every read and write goes through the injected use
 * cases, which are launched with viewModelScope. All view calls use ?. so they are skipped while
 * no view is attached.
 */
class ChatRoomPresenter(
    private val activateChatRoomUseCase: ActivateChatRoomUseCase,
    private val syncRemoteMessagesForChatRoomUseCase: SyncChatRoomMessagesUseCase,
    private val streamedChatRoomMessagesForRoomDbViewUseCase: StreamedChatRoomMessagesForRoomDbViewUseCase,
    private val insertChatRoomMessageUseCase: SaveLocalChatRoomMessageUseCase,
    private val deleteChatRoomMessageUseCase: DeleteLocalChatRoomMessageUseCase,
    private val updateLastVisitChatRoomUseCase: ChatRoomEmptyUseCase,
    private val publishChatRoomTextMessageUseCase: PublishChatRoomTextMessageUseCase,
    private val publishChatRoomImageMessageUseCase: PublishChatRoomImageMessageUseCase,
    private val moderateChatRoomMessageUseCase: GetRemoteChatRoomMessageUseCase,
    private val deleteRemoteChatRoomMessageUseCase: DeleteRemoteChatRoomMessageUseCase,
    private val reportChatRoomElementUseCase: ReportChatRoomElementUseCase,
    private val refreshChatRoomMemberByIdUseCase: RefreshChatRoomMemberByIdUseCase,
    private val banChatRoomMemberUseCase: BanChatRoomMemberUseCase,
    private val updateActivationChatRoomUseCase: UpdateChatRoomActivationUseCase,
    private val updateRalrivioConnectedForChatRoomUseCase: UpdateRalrivioStatusUseCase,
    private val updateAccessModeForChatRoomUseCase: UpdateChatRoomAccessModeUseCase,
    private val updateModeratorChangeChatRoomUseCase: UpdateModeratorChangeChatRoomUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getUserLastPremiumUseCase: GetUserLastPremiumUseCase,
    private val addModeratorToChatRoomUseCase: AddModeratorToChatRoomUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<ChatRoomPresenter.ChatRoomView>() {

    // Null until setRoom or applyRoomStatus stores a room. The extension checks below, such as
    // joined, readBlocked and writeBlocked, are called on this nullable value directly.
    private var room: ChatRoom? = null
    // Set from the message stream when the logged user is among the members, otherwise from the
    // refresh use case; onMessageActions and openRoomSettings read it.
    private var currentMember: ChatRoomMember? = null

    // checkRoomAccess reads both deep link flags: a quick join needs both set, a plain join needs
    // only isJoinDeepLink; joinRoom reads isQuickJoinDeepLink alone.
    private var isJoinDeepLink = false
    private var isQuickJoinDeepLink = false
    // One-shot guards, so repeated room emissions do not reopen the same dialog; among them, only
    // usernameNotValidShown is cleared again, by refreshRoom.
    private var rulesNotAcceptedShown = false
    private var usernameNotValidShown = false
    private var deactivatedShown = false

    // Every job below is cancelled in onPause; several are launched elsewhere and only recorded
    // here through the setters.
    private var pusherStatusJob: Job? = null
    private var roomEventsJob: Job? = null
    private var messagesStreamJob: Job? = null
    private var memberEventsJob: Job? = null
    private var lastVisitJob: Job? = null
    private var moderationJob: Job? = null
    private var newMessageJob: Job? = null
    private var bannedJob: Job? = null
    private var unbannedJob: Job? = null
    private var accessModeJob: Job? = null
    private var ralrivioJob: Job? = null
    private var activationJob: Job? = null

    // Kept in step with room.id by applyRoomStatus and setRoom; every use case parameter in this
    // class reads it.
    private var roomId: String = ""

    // state
    private val roomMessages = mutableListOf<ChatRoomListMessage>()
    // Both lists are cleared and refilled on each stream emission. The getters return these same
    // mutable lists typed as List, so callers see later changes.
    private val roomMembers = mutableListOf<ChatRoomMember>()
    private var contentCards: List<ContentCardModel> = ArrayList()

    // helpers
    private var loggedUser: User? = null
    // Written from premiumOngoing in loadPremiumPlan or by setPremium, and passed to every
    // getStatus, getStatusForBi and shouldShowMessages call.
    private var isPremium = false

    // bi-tracking
    private var biStatusBuffer: String = ""
    // Holds the last value from getStatusForBi, so updateBiStatus acts only when the status
    // changes; biStatusBuffer is emptied on each such change.
    private var lastBiStatus: String = ""

    private val timeSource: Random by lazy { Random(System.currentTimeMillis()) }

    // The only channel from the presenter to the screen; the presenter never reads anything back
    // from it.
    interface ChatRoomView {
        fun showError(e: Throwable)
        fun showRoomHeader(room: ChatRoom)
        fun showRalrivioRoom()
        fun showRoomActivated()
        fun showFirstActivation()
        fun showRulesDialog(room: ChatRoom)
        fun showRulesPrompt()
        fun showWriteOptions()
        fun showMessageInput()
        fun hideMessageInput()
        fun showMessageList(messages: List<ChatRoomListMessage>)
        fun showBlockedNewMember(roomName: String, blockedUntil: Date?)
        fun showBlockedUntil(blockedUntil: Date?)
        fun showNonPremiumBlocked(roomName: String)
        fun showBannedMemberName(name: String)
        fun showBannedBanner()
        fun showBannedState()
        fun showDeactivatedPrompt()
        fun showRalrivioControls()
        fun showRalrivioOnboarding()
        fun showRoomMenu()
        fun showJoinRequest()
        fun showPremiumPrompt()
        fun setWriteBlocked(write: Boolean)
        fun showInfo()
        fun showLoading()
        fun hideRoomLoading()
        fun showRetry()
        fun showRoomName(roomId: String)
        fun showUsernameError()
        fun showMessageModeration(
            messageId: String,
            memberId: String?,
            name: String?,
            isOwner: Boolean,
            role: ChatRoomMemberStatusRole?,
            isRoomOwner: Boolean
        )
        fun showMessageDetails(messageId: String)
        fun showMessageActions(messageId: String, memberId: String)
        fun showMessageModerated()
        fun showTopicSettings(roomId: String)
        fun showShareRoom(roomId: String)
        fun setRoomDeactivated(topic: Boolean)
        fun clearRoomState()
        fun reloadRoomMessages()
        fun showReportSuccess(type: ReportChatRoomType)
        fun openRalrivioProfile(ownerId: String, name: String?)
        fun showMessages(
            messages: List<ChatRoomListMessage>,
            position: Int = -1
        )
        fun showPublishOptions()

        fun openGallery()
        fun openCamera()

        // The screen's own calls, which ChatRoomFragment implements beside the ones above.
        fun hideLoading()
        fun hideError()
        fun updateRoomHeader(room: ChatRoom)
        fun showEmptyState()
        fun hideEmptyState()
        fun updateMessages(messages: List<ChatRoomListMessage>)
        fun showMessagesContainer()
        fun showJoinContainer()
        fun hideJoinContainer()
        fun enableInput()
        fun disableInput()
        fun disableInputWithEndCountdown(date: Date?)
        fun showCampaignEndedState()
        fun showPremiumStatusMessage(isEmployeeCampaignActive: Boolean)
        fun hideStatusMessage()
        fun showActivationContainer()
        fun hideActivationContainer()
        fun showMemberPublisher(isWriteBlocked: Boolean)
        fun hideWriteTypeSelection()
        fun showRalrivioPublisher()
        fun hideFirstActivation()
        fun scrollToBottom()
        fun showImagePicker()
        fun showRulesAcceptance(room: ChatRoom)
        fun showMessageOptions(
            messageId: String,
            memberId: String?,
            memberName: String?,
            isMessageHidden: Boolean,
            memberRole: ChatRoomMemberStatusRole?,
            isOwner: Boolean,
        )
        fun showMessageDeletionOptions(messageId: String)
        fun showMessageReportOptions(messageId: String, memberId: String)
        fun showActivationSheet()
        fun showBlockedState(userName: String)
        fun hideBlockedState()
        fun showDeactivatedState(userName: String, endsAt: Date?)
        fun showUsernameScreen()
        fun showJoinSuccessMessage()
        fun showRoomReportedSuccessMessage(type: ReportChatRoomType)
        fun showMessageDeletedSuccessMessage()
        fun showModeratorAddedSuccessMessage(userName: String)
        fun showUserBannedSuccessMessage()
        fun onRoomJoined(roomId: String)
        fun onRoomLeft(roomId: String)
        fun openPremiumScreen(ownerId: String, minModerationCategory: String?)
        fun openChatRoomProfile(roomId: String)

        /**
         * Default bodies forward to hideLoading and hideRoomLoading, so an implementer gets both
         * without writing them.
         */
        fun onLoadingComplete() = hideLoading()
        fun onUpdatesComplete() = hideRoomLoading()
    }

    // Only logs; jobs launched in viewModelScope end when that scope is cancelled as the ViewModel
    // is cleared.
    override fun onCleared() {
        super.onCleared()
        Logger.log("CHAT_ROOM", "onCleared")
    }

    fun getRoom(): ChatRoom? {
        return room
    }

    fun getCurrentMember(): ChatRoomMember? {
        return currentMember
    }

    fun getRoomMembers(): List<ChatRoomMember> {
        return roomMembers
    }

    fun getRoomMessages(): List<ChatRoomListMessage> {
        return roomMessages
    }

    fun getRoomId(): String {
        return roomId
    }

    // These getters hand the realtime update use cases to the callback classes that work beside
    // this presenter.
    fun getUpdateActivationUseCase(): UpdateChatRoomActivationUseCase {
        return updateActivationChatRoomUseCase
    }

    fun getUpdateRalrivioConnectedUseCase(): UpdateRalrivioStatusUseCase {
        return updateRalrivioConnectedForChatRoomUseCase
    }

    fun getUpdateAccessModeUseCase(): UpdateChatRoomAccessModeUseCase {
        return updateAccessModeForChatRoomUseCase
    }

    fun getUpdateModeratorUseCase(): UpdateModeratorChangeChatRoomUseCase {
        return updateModeratorChangeChatRoomUseCase
    }

    fun getRefreshMemberUseCase(): RefreshChatRoomMemberByIdUseCase {
        return refreshChatRoomMemberByIdUseCase
    }

    fun getInsertMessageUseCase(): SaveLocalChatRoomMessageUseCase {
        return insertChatRoomMessageUseCase
    }

    fun getDeleteMessageUseCase(): DeleteLocalChatRoomMessageUseCase {
        return deleteChatRoomMessageUseCase
    }

    // The last entry of roomMessages serves as the paging cursor; it is null when the list is
    // empty, and loadOlderMessages then does nothing.
    private fun getLastMessage(): ChatRoomListMessage? {
        return roomMessages.lastOrNull()
    }

    fun setCurrentMember(member: ChatRoomMember?) {
        currentMember = member
    }

    // The caller launches the job; this setter only records it so onPause can cancel it.
    fun setLastVisitJob(updateLastVisitJob: Job?) {
        lastVisitJob = updateLastVisitJob
    }

    fun setModerationJob(job: Job?) {
        moderationJob = job
    }

    fun setNewMessageJob(job: Job?) {
        newMessageJob = job
    }

    fun setBannedJob(job: Job?) {
        bannedJob = job
    }

    fun setUnbannedJob(job: Job?) {
        unbannedJob = job
    }

    fun setMemberEventsJob(job: Job?) {
        memberEventsJob = job
    }

    fun setAccessModeJob(job: Job?) {
        accessModeJob = job
    }

    fun setRalrivioJob(job: Job?) {
        ralrivioJob = job
    }

    fun setActivationJob(job: Job?) {
        activationJob = job
    }

    fun setOnRoomLoaded(onRoomLoaded: () -> Unit) {
    }

    // region init
    fun loadRoomOnStart() {
        setOnRoomLoaded {}
    }

    private fun fetchRoom(
        isQuickJoinAction: Boolean = false,
        source: String = "chat_room",
        onFetched: (ChatRoom) -> Unit = {},
    ) {}

    // First link of the load chain. A value replaces loggedUser, while the error branch leaves the
    // earlier user in place. loadPremiumPlan is chained from onFinish rather than onValue.
    private fun loadLoggedUser(onSuccess: () -> Unit) {
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.fold(onError = {}, onValue = { user ->
                loggedUser = user
            }, onFinish = {
                loadPremiumPlan(onSuccess)
            })
        }
    }

    // Second link: the premium lookup is keyed by roomId, and its result becomes isPremium through
    // premiumOngoing. The caller's callback then runs from onFinish, so later status checks see
    // both the user and the premium flag.
    private fun loadPremiumPlan(onSuccess: () -> Unit) {
        getUserLastPremiumUseCase.execute(viewModelScope, roomId) { result ->
            result.fold(
                onError = {},
                onValue = { isPremium = premiumOngoing(it) },
                onFinish = {
                    onSuccess()
                }
            )
        }
    }

    private fun loadChatRoom(onLoaded: () -> Unit) {}

    // Chain order is user, then premium, then room, then checkRoomAccess. Each step starts only
    // from the previous step's callback.
    fun onResume() = loadLoggedUser {
        loadChatRoom {
            checkRoomAccess()
        }
    }

    // Reloads user and premium, then clears the username guard so that a still-invalid username
    // shows its error again. It re-renders the stored room, and does nothing if no room has been
    // stored.
    fun refreshRoom() = loadLoggedUser {
        usernameNotValidShown = false
        room?.let { applyRoomStatus(it) }
    }

    // Shows the header and picks a join path. For example, isJoinDeepLink true,
    // isQuickJoinDeepLink true and not joined gives a quick join with source
    // "deeplink/quick_join". With isQuickJoinDeepLink false it gives "deeplink/join". Otherwise
    // the stored room is rendered. The quick case must be tested first, since shouldJoin is also
    // true whenever shouldQuickJoin is.
    private fun checkRoomAccess() {
        // A local copy lets the compiler smart-cast the mutable field to non-null.
        val room = room
        if (room != null) {
            view?.showRoomHeader(room)
            val shouldQuickJoin = isJoinDeepLink && isQuickJoinDeepLink && !room.joined()
            val shouldJoin = isJoinDeepLink && !room.joined()
            when {
                shouldQuickJoin -> fetchRoom(true, "deeplink/quick_join") {
                    applyRoomStatus(it)
                    onRoomJoined()
                }

                shouldJoin -> fetchRoom(source = "deeplink/join") {
                    applyRoomStatus(it)
                    onRoomJoined()
                }

                else -> {
                    applyRoomStatus(room)
                    onRoomJoined()
                }
            }
        }
        // Reads the field again rather than the local copy. An owner or admin never gets the
        // premium prompt here, even when reading is blocked for non-premium users.
        if (this.room.readBlocked(isPremium) && !isRoomOwner() && !this.room.admin()) {
            view?.showPremiumPrompt()
        }
        // Runs whether or not a room was stored; the sync's onFinish then starts the database
        // stream.
        syncRemoteMessages()
        // Start listening to the room in real time once Pusher reports its first connection
        pusherStatusJob =
            PusherStatusFlow.flow.withName("PusherStatusFlow")
                .filter { it == ConnectionState.CONNECTED }
                .take(1)
                .onEach {
                    // take(1) means the realtime listener starts at most once per call. If onPause
                    // cancels pusherStatusJob before the first CONNECTED state, it does not start
                    // until checkRoomAccess runs again.
                    listenRoomRealTime()
                }.launchIn(viewModelScope)
        // updateLastVisit itself skips rooms the user has not joined.
        updateLastVisit()
    }

    // The room and its id are stored before getStatus, because isRoomOwner compares the logged
    // user with this.room's id and owner; the reverse order would judge ownership on the previous
    // room.
    private fun applyRoomStatus(room: ChatRoom) {
        this.room = room
        roomId = room.id
        when (room.getStatus(isRoomOwner(), loggedUser, isPremium)) {
            // No view call for an undefined status, but updateBiStatus at the end still runs.
            ChatRoomStatus.UNDEFINED -> Unit

            ChatRoomStatus.RALRIVIO_ROOM_ACTIVATED -> {
                view?.showRalrivioRoom()
                view?.showRoomMenu()
                view?.showWriteOptions()
                view?.showRalrivioOnboarding()
                view?.showRoomActivated()
            }

            ChatRoomStatus.RALRIVIO_ROOM_DEACTIVATED_FIRST_ACTIVATION -> {
                view?.hideMessageInput()
                view?.showRalrivioRoom()
                view?.showFirstActivation()
            }

            ChatRoomStatus.RALRIVIO_ROOM_DEACTIVATED_FIRST_ACTIVATION_NOT -> {
                view?.showWriteOptions()
                view?.showDeactivatedPrompt()
                view?.showRoomMenu()
            }

            ChatRoomStatus.USER_NOT_JOINED_NOT_PREMIUM -> {
                view?.showPremiumPrompt()
                view?.hideMessageInput()
                view?.showJoinRequest()
            }

            ChatRoomStatus.USER_NOT_JOINED -> {
                view?.hideMessageInput()
                view?.showJoinRequest()
            }

            // The guard shows the username error once; later emissions with the same status change
            // nothing until refreshRoom clears the flag.
            ChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME -> {
                if (!usernameNotValidShown) {
                    usernameNotValidShown = true
                    view?.hideMessageInput()
                    view?.clearRoomState()
                    view?.showUsernameError()
                }
            }

            // The rules dialog opens at most once per presenter, since no method here resets
            // rulesNotAcceptedShown.
            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_NOT_ACCEPTED -> {
                if (!rulesNotAcceptedShown) {
                    rulesNotAcceptedShown = true
                    view?.clearRoomState()
                    view?.showRulesDialog(room)
                }
            }

            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM -> {
                view?.clearRoomState()
                view?.showWriteOptions()
                view?.showRulesPrompt()
                // An empty name is passed when the stored room is null.
                view?.showNonPremiumBlocked(this.room?.name ?: "")
                view?.setWriteBlocked(this.room.writeBlocked())
                view?.showPremiumPrompt()
            }

            // Unlike the other blocked states, the input and current messages are still shown,
            // with writing marked blocked and the block's end date passed to the view.
            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER -> {
                view?.clearRoomState()
                view?.showWriteOptions()
                view?.showRulesPrompt()
                view?.showBlockedNewMember(this.room?.name ?: "", this.room.writeBlockedUntil())
                view?.setWriteBlocked(this.room.writeBlocked())
                view?.showMessageInput()
                view?.showMessages(roomMessages)
            }

            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_BANNED -> {
                view?.clearRoomState()
                view?.showWriteOptions()
                view?.showBannedBanner()
                view?.showBannedState()
            }

            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_SPAM -> {
                view?.clearRoomState()
                view?.showWriteOptions()
                view?.showBlockedUntil(this.room.writeBlockedUntil())
                view?.showBannedState()
            }

            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_DEACTIVATED -> {
                view?.clearRoomState()
                view?.showWriteOptions()
                view?.showRalrivioControls()
                view?.setRoomDeactivated(this.room.isTopic())
            }

            // The fully usable state: the input and the current roomMessages are shown, and
            // writing can still be marked blocked by writeBlocked.
            ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_ACTIVATED -> {
                view?.clearRoomState()
                view?.showMessageInput()
                view?.showRulesPrompt()
                view?.showWriteOptions()
                view?.showRalrivioControls()
                view?.setWriteBlocked(this.room.writeBlocked())
                view?.showMessages(roomMessages)
            }
        }
        // Runs after every status, so the BI status stays in step with whatever was just rendered.
        updateBiStatus()
    }

    // The use case returns the stream through its callback; only a successful result reaches
    // manageChatRoomMessagesStream.
    private fun observeMessages() {
        streamedChatRoomMessagesForRoomDbViewUseCase.execute(viewModelScope, roomId) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {
                manageChatRoomMessagesStream(it)
            })
        }
    }

    private fun manageChatRoomMessagesStream(flow: Flow<List<ChatRoomMessageDataBaseView>>) {
        // Pipeline order: drop rows with a moderatedAt, drop rows whose member has a bannedAt,
        // convert the rest, skip a list equal to the previous one, then apply it. The catch sits
        // before onEach, so it reports only upstream errors. Assigning the job replaces the stored
        // reference, and onPause cancels only that latest one.
        messagesStreamJob = flow.withName("CHAT_ROOM")
            .map { views -> views.filter { it.message?.moderatedAt == null } }
            .map { views -> views.filter { it.member?.bannedAt == null } }
            .map { views ->
                views.mapNotNull { view ->
                    if (view.message != null && view.member != null) {
                        // currentWriter marks the logged user's own messages. For example, logged
                        // user id "u1" and member originalId "u1" give true, while originalId "u2"
                        // gives false.
                        ChatRoomListMessage(
                            message = view.message.toMessage(),
                            member = view.member.toMember(),
                            currentWriter = loggedUser?.id == view.member.originalId
                        )
                    } else {
                        // A row missing either its message or its member is dropped by mapNotNull.
                        null
                    }
                }
            }
            .distinctUntilChanged()
            .catch { e ->
                view?.showError(e)
            }.onEach { messages ->
                roomMessages.clear()
                // The list is replaced as a whole, so any local edit from replaceMessageInList or
                // removeMessageFromList lasts only until the next emission.
                roomMessages.addAll(messages)
                roomMembers.clear()
                // When messages must stay hidden, the list is still stored but not shown.
                val hideMessages = !room.shouldShowMessages(isRoomOwner(), isPremium)
                if (!hideMessages) view?.showMessages(roomMessages)
                // Members are taken from the messages, one per message and not deduplicated. A
                // member with 3 visible messages appears 3 times, and members with no visible
                // message are absent.
                val members = messages.mapNotNull { it.member }
                roomMembers.clear()
                roomMembers.addAll(members)

                // If the logged user has no visible message, currentMember is fetched through the
                // refresh use case instead. An error there leaves currentMember unchanged.
                val roomMember = roomMembers.find { it.id == loggedUser?.id }
                if (roomMember != null) {
                    setCurrentMember(roomMember)
                } else {
                    refreshChatRoomMemberByIdUseCase.execute(
                        viewModelScope,
                        RefreshChatRoomMemberByIdUseCase.Params(roomId, loggedUser?.id ?: "")
                    ) { result ->
                        result.log(name = "Pusher", desc = "ChatRoomPresenter onUnbannedMember:: MEMBER $result")
                        result.fold(onError = {}, onValue = {
                            setCurrentMember(it)
                        })
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Every call ends by starting a new observeMessages subscription in onFinish; banMember also
    // calls this after each ban.
    private fun syncRemoteMessages() {
        val params = SyncChatRoomMessagesUseCase.Params(roomId, loggedUser?.id)
        syncRemoteMessagesForChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {}, onFinish = {
                observeMessages()
            })
        }
    }

    // Asks for the page older than the last message's id. The new rows arrive through the database
    // stream, not through this callback, which only ends the loading state.
    fun loadOlderMessages() {
        val lastMessage = getLastMessage() ?: return
        view?.showLoading()
        val params = SyncChatRoomMessagesUseCase.Params(
            roomId,
            loggedUser?.id,
            lastMessage.message.id,
            fetchMessagesOlderThan = true,
        )
        syncRemoteMessagesForChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {}, onFinish = {
                view?.hideRoomLoading()
            })
        }
    }
    // endregion

    // region commands
    fun publishText(text: String) {
        // Gate order: invalid username, then non-premium block, then new-member block, then any
        // write block for non-owners. For example, a NON_PREMIUM status records "not_premium" with
        // the text and returns without sending. Setting usernameNotValidShown here stops
        // applyRoomStatus from showing the same error again.
        val status = room.getStatus(isRoomOwner(), loggedUser, isPremium)
        if (status == ChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME) {
            usernameNotValidShown = true
            view?.showUsernameError()
            trackSendMessageFailed(additionalInfo = "no_username", message = text)
            return
        }
        if (status == ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM) {
            trackSendMessageFailed(additionalInfo = "not_premium", message = text)
            return
        }
        if (status == ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER) {
            trackSendMessageFailed(additionalInfo = "new_follow", message = text)
            return
        }
        // This last gate returns without any tracking event; the room owner passes it even when
        // writing is blocked.
        if (room.writeBlocked() && !isRoomOwner()) {
            return
        }
        val params = PublishChatRoomTextMessageUseCase.PublishTextMessageParams(roomId, text)
        // A SpammingChatBootException shows the block end date and records "spam" without the
        // text; any other error goes to showError. Success only refreshes the last visit time.
        publishChatRoomTextMessageUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                if (it is SpammingChatBootException) {
                    view?.showBlockedUntil(it.getBlockedUntilDate())
                    trackSendMessageFailed(additionalInfo = "spam")
                } else {
                    view?.showError(it)
                }
            }, onValue = {
                updateLastVisit()
            })
        }
    }

    // Same gates as publishText, but failure events carry no message text.
    fun publishImage(newPath: String, width: Int?, height: Int?) {
        val status = room.getStatus(isRoomOwner(), loggedUser, isPremium)
        if (status == ChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME) {
            usernameNotValidShown = true
            view?.showUsernameError()
            trackSendMessageFailed(additionalInfo = "no_username")
            return
        }
        if (status == ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM) {
            trackSendMessageFailed(additionalInfo = "not_premium")
            return
        }
        if (status == ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER) {
            trackSendMessageFailed(additionalInfo = "new_follow")
            return
        }
        if (room.writeBlocked() && !isRoomOwner()) {
            return
        }
        val params = PublishChatRoomImageMessageUseCase.PublishImageMessageParams(roomId, newPath, null, width, height)
        publishChatRoomImageMessageUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                if (it is SpammingChatBootException) {
                    view?.showBlockedUntil(it.getBlockedUntilDate())
                    trackSendMessageFailed(additionalInfo = "spam")
                } else {
                    view?.showError(it)
                }
            }, onValue = {
                updateLastVisit()
            })
        }
    }

    // Only the camera and camera roll options lead anywhere; every other mode is ignored.
    fun onPublishOption(publishOptions: PublishOptions) {
        when (publishOptions) {
            PublishOptions.CAMERA -> view?.openCamera()
            PublishOptions.CAMERA_ROLL -> view?.openGallery()
            else -> Unit
        }
    }

    fun onPublishOptionsClicked() {
        view?.showPublishOptions()
    }

    // Fetches the message again from the remote and swaps it in place. A null id is sent as an
    // empty string.
    fun moderateMessage(messageId: String?) {
        val params = GetRemoteChatRoomMessageUseCase.GetMessageParams(roomId, messageId ?: "")
        moderateChatRoomMessageUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {
                replaceMessageInList(it)
                view?.showMessageModerated()
            })
        }
    }

    // The result is only logged, so the message is removed from the local list whether or not the
    // remote delete succeeded.
    fun deleteRemoteMessage(messageId: String?) {
        val params = DeleteRemoteChatRoomMessageUseCase.DeleteMessageParams(roomId, messageId ?: "")
        deleteRemoteChatRoomMessageUseCase.execute(viewModelScope, params) { result ->
            result.log(name = "Pusher", desc = "ondDeleteMessage")
            removeMessageFromList(messageId = messageId)
        }
    }

    // The same use case reports any element type; the type is passed back to showReportSuccess so
    // the screen can word the result.
    fun reportMessage(itemId: String, type: ReportChatRoomType) {
        val params = ReportChatRoomElementUseCase.Params(roomId, itemId, type)
        reportChatRoomElementUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {
                view?.showReportSuccess(type)
            })
        }
    }

    // Own message first, then moderator rights, then plain actions. If both member ids are null,
    // they compare equal, so the details branch is taken.
    fun onMessageActions(message: ChatRoomListMessage) {
        if (message.member?.id == this.currentMember?.id) {
            view?.showMessageDetails(messageId = message.message.id)
        } else if (this.currentMember?.canModerate() == true) {
            view?.showMessageModeration(
                messageId = message.message.id,
                memberId = message.member?.id,
                name = message.member?.name,
                isOwner = message.member?.isOwner ?: false,
                role = this.currentMember?.role,
                isRoomOwner = isRoomOwner()
            )
        } else {
            view?.showMessageActions(messageId = message.message.id, memberId = message.member?.id ?: "")
        }
    }

    // On success the view gets showRetry, which lets the screen start loading again under the new
    // access mode.
    private fun requestAccessMode(chatRoomAccessMode: ChatRoomAccessMode) {
        val params = ActivateChatRoomUseCase.ActivateChatRoomParams(chatRoomAccessMode)
        activateChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {
                view?.showRetry()
            })
        }
    }

    // The member's name is looked up before the call, because the sync in onFinish rebuilds
    // roomMembers. The first match is taken, and an unknown id shows an empty name.
    fun banMember(memberId: String, type: String) {
        val member = roomMembers.find { it.id == memberId }
        val params = BanChatRoomMemberUseCase.BanMemberParams(roomId, memberId, type)
        banChatRoomMemberUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {
                view?.showBannedMemberName(member?.name ?: "")
            }, onFinish = {
                syncRemoteMessages()
            })
        }
    }

    // Success only asks the view to reload messages; roomMembers is not touched here.
    fun addModerator(userName: String) {
        val params = AddModeratorToChatRoomUseCase.AddModeratorParams(roomId, userName)
        addModeratorToChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.fold(onError = {
                view?.showError(it)
            }, onValue = {
                view?.reloadRoomMessages()
            })
        }
    }

    fun requestPublicAccess() {
        requestAccessMode(ChatRoomAccessMode.PUBLIC)
    }

    fun requestPremiumAccess() {
        requestAccessMode(ChatRoomAccessMode.PREMIUM)
    }

    fun onInputChanged(text: String?) {
    }

    private fun onRoomJoined() {
    }

    // Removes only the first match. An id not in the list, such as null, changes nothing and skips
    // the redraw.
    private fun removeMessageFromList(messageId: String?) {
        val index = roomMessages.indexOfFirst { it.message.id == messageId }
        if (index != -1) {
            roomMessages.removeAt(index)
            view?.showMessageList(roomMessages)
        }
    }

    // The new message keeps its slot, member and currentWriter flag, so the list order and
    // ownership marks stay as they were.
    private fun replaceMessageInList(message: ChatRoomMessage) {
        val index = roomMessages.indexOfFirst { it.message.id == message.id }
        if (index != -1) {
            val currentListMessage = roomMessages.removeAt(index)
            roomMessages.add(
                index,
                ChatRoomListMessage(
                    message = message,
                    member = currentListMessage.member,
                    currentWriter = currentListMessage.currentWriter
                )
            )
            view?.showMessageList(roomMessages)
        }
    }

    // Acts only on a change. For example, if lastBiStatus holds one value and getStatusForBi
    // returns another, the buffer is emptied and the new value stored; the same value again does
    // nothing.
    private fun updateBiStatus() {
        val newStatus = room.getStatusForBi(isRoomOwner(), loggedUser, isPremium)
        if (lastBiStatus != newStatus) {
            val messageDraftLength = biStatusBuffer.length
            biStatusBuffer = ""
            lastBiStatus = newStatus
        }
    }

    // The event always carries room id, reason and message text; a missing text is sent as an
    // empty string.
    private fun trackSendMessageFailed(
        additionalInfo: String,
        message: String? = null,
    ) {
        val params = mapOf(
            Pair("chat_room_id", roomId),
            Pair("additional_info", additionalInfo),
            Pair("message", message ?: "")
        )
        trackCustomEvent(trackBIEventUseCase, "CHAT_ROOM_MESSAGE_FAILED", params)
    }

    // Only joined rooms record a visit; the result is just logged.
    private fun updateLastVisit() {
        if (room.joined()) {
            val params = ChatRoomEmptyUseCase.Params(roomId)
            updateLastVisitChatRoomUseCase.execute(viewModelScope, params) { result ->
                result.log(name = "CHAT_ROOM", desc = "ChatRoomPresenter:: UpdateLastVisitChatRoomUseCase")
            }
        }
    }

    fun onInfoClicked() {
        view?.showInfo()
    }

    fun onSearchTextChanged(text: String?) {
    }

    fun onRoomResumed() {
        updateLastVisit()
    }

    // Cancels every recorded job and resets the eight emit flows. Those flows are global objects,
    // so stale events do not reach the next subscription.
    fun onPause() {
        pusherStatusJob?.cancel()
        roomEventsJob?.cancel()
        messagesStreamJob?.cancel()
        memberEventsJob?.cancel()
        lastVisitJob?.cancel()
        moderationJob?.cancel()
        newMessageJob?.cancel()
        bannedJob?.cancel()
        unbannedJob?.cancel()
        accessModeJob?.cancel()
        ralrivioJob?.cancel()
        activationJob?.cancel()
        EmitChatRoomActivationFlow.reset()
        EmitChatRoomMessageDeletedFlow.reset()
        EmitChatRoomModeratedMessageFlow.reset()
        EmitChatRoomNewMessageFlow.reset()
        EmitChatRoomMemberBannedFlow.reset()
        EmitChatRoomMemberUnbannedFlow.reset()
        EmitChatRoomAccessModeFlow.reset()
        EmitChatRoomRalrivioConnectedFlow.reset()
    }

    // The source label follows the quick-join flag: "deeplink/quick_join" when set, otherwise
    // "chat_room".
    fun joinRoom() {
        val isQuickJoinAction = isQuickJoinDeepLink
        fetchRoom(
            isQuickJoinAction = isQuickJoinAction,
            source = if (isQuickJoinAction) "deeplink/quick_join" else "chat_room"
        )
    }

    // Shown once per presenter; deactivatedShown is never cleared here.
    fun showDeactivatedState() {
        if (!deactivatedShown) {
            deactivatedShown = true
            view?.clearRoomState()
            view?.showRulesPrompt()
            view?.showWriteOptions()
            view?.showRalrivioControls()
            view?.setWriteBlocked(room.writeBlocked())
        }
    }

    // All three must hold: the user id equals the room id, equals ownerId, and the user is a
    // ralrivio. For example, user "u1", room id "u1", owner "u1", ralrivio true gives true; a room
    // id of "r9" gives false. With no logged user the ralrivio check yields false.
    private fun isRoomOwner(): Boolean {
        return loggedUser?.id == room?.id && loggedUser?.id == room?.ownerId && loggedUser?.ralrivio == true
    }

    fun openRalrivioProfile() {
        val ownerId = room?.ownerId
        // Only for ralrivio rooms with a non-empty owner id.
        if (room?.type == ChatRoomType.RALRIVIO && !ownerId.isNullOrEmpty()) {
            view?.openRalrivioProfile(ownerId, room?.name)
        }
    }

    // Priority is owner, then topic admin, then joined member; anyone else gets no settings
    // screen.
    fun openRoomSettings() {
        if (isRoomOwner()) {
            view?.showRoomName(roomId)
        } else if (room.isTopic() && currentMember?.isAdmin == true) {
            view?.showTopicSettings(roomId)
        } else if (room.joined()) {
            view?.showShareRoom(roomId)
        }
    }
    // endregion

    // region screen calls
    // Each time the screen becomes visible the user, the room and the access are loaded again.
    fun checkRoomAccessOnResume() = onResume()

    // When the screen stops, every subscription is cancelled; the next start listens again.
    fun resetState() = onPause()

    // Retry reruns the whole user, premium, room and access chain.
    fun onRetry() = onResume()

    // Scrolling to the top of the list loads the page before the oldest message.
    fun loadMoreMessages() = loadOlderMessages()

    // A long press on a message opens the actions the current member may take on it.
    fun replyToMessage(message: ChatRoomListMessage) = onMessageActions(message)

    // Goes through the same gates and tracking as publishText.
    fun sendMessage(text: String) = publishText(text)
    // endregion

    // region entry points of the callback classes beside this presenter
    fun loadRoomWithCallback(onLoaded: () -> Unit) = loadChatRoom(onLoaded)

    // Lets a callback class run the premium lookup alone, with its own continuation.
    fun loadPremiumPlanCallback(onLoaded: () -> Unit) = loadPremiumPlan(onLoaded)

    // Runs the same filtering pipeline on a stream supplied from outside, replacing
    // messagesStreamJob.
    fun manageMessagesStreamEntry(flow: Flow<List<ChatRoomMessageDataBaseView>>) =
        manageChatRoomMessagesStream(flow)

    fun observeMessagesEntry() = observeMessages()

    // Each room emission is stored and its status shown again.
    fun manageRoomStreamEntry(flow: Flow<ChatRoom>) {
        // Each new call replaces roomEventsJob, and onPause cancels the job stored last.
        roomEventsJob = flow.onEach { applyRoomStatus(it) }.launchIn(viewModelScope)
    }

    // Stores the room without rendering it. A null room leaves roomId at its previous value.
    fun setRoom(room: ChatRoom?) {
        this.room = room
        if (room != null) roomId = room.id
    }

    fun setUser(user: User?) {
        loggedUser = user
    }

    fun getUserOf(): User? = loggedUser

    fun setPremium(premium: Boolean) {
        isPremium = premium
    }
    // endregion

}
