/*
 * Drives a chat room profile screen. load stores the room id, looks up the logged user, then
 * subscribes to a database stream of the room and pushes each distinct emission into the view. The
 * latest emission is kept in currentChatRoom, which gates the ralrivio actions and supplies the
 * name and image for sharing. Based on the member's role in each emission, the presenter also
 * fetches the banned and moderator counts. Leaving the room sends two analytics events and closes
 * the screen.
 */
package com.calnonia.presentation.chat_room.profile

import androidx.lifecycle.viewModelScope

import app.extensions.logFlow

import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.model.chat_room.ChatRoomType
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter

import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase

import app.common.resultkit.handleResult
import app.common.resultkit.launchResult

import app.audio2.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import chatroom.LeaveChatRoomUseCase

import app.chatroom.usecase.GetStreamedChatRoomsDbViewByIdUseCase

import app.chatroom.usecase.GetBannedMembersForChatRoomUseCase
import app.chatroom.usecase.GetChatRoomMembersUseCase as GetModeratorsForChatRoomUseCase

import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase

class ChatRoomProfileUserPresenter(
    private val getStreamedChatRoomsDbViewByIdUseCase: GetStreamedChatRoomsDbViewByIdUseCase,
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val leaveChatRoomUseCase: LeaveChatRoomUseCase,
    private val getBannedMembersForChatRoomUseCase: GetBannedMembersForChatRoomUseCase,
    private val getModeratorsForChatRoomUseCase: GetModeratorsForChatRoomUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : NewBasePresenter<ChatRoomProfileUserPresenter.ChatRoomProfileView>() {

    /**
     * Every call goes through the nullable view with a safe call, so anything sent while no view
     * is attached is dropped rather than queued.
     */
    interface ChatRoomProfileView {

        fun showError(throwable: Throwable)

        fun showRoomDetails(chatRoomId: String)
        fun shareChatRoom(chatRoomId: String, chatRoomName: String?, chatRoomImage: String?)

        fun showRoomName(name: String)
        fun showRoomImage(imageUrl: String?)
        fun showRules(rules: String)
        fun hideRules()

        fun showMembersCount(membersCount: Int, membersOnlineCount: Int)
        fun showBannedCount(bannedCount: Int)
        fun showModeratorCount(adminCount: Int)

        fun closeScreen()
        fun openRalrivio(ralrivioId: String)
        fun openSettings(ralrivioId: String)

        fun showRalrivioProfile(chatRoomId: String)
    }

    /**
     * Null until the first non-null emission arrives, and set back to null whenever the stream
     * emits null.
     */
    private var currentChatRoom: ChatRoom? = null
    private var loggedUser: User? = null
    /**
     * The collection is launched in viewModelScope, so it stops when that scope is cancelled.
     */
    private var chatRoomJob: Job? = null

    private var roomId: String = ""

    /**
     * The view event is tracked at once, while the room subscription waits for the logged user
     * lookup to finish.
     */
    fun load(roomId: String) {
        this.roomId = roomId
        // The subscription is the lookup's completion callback, so the room stream only starts
        // after that lookup settles.
        loadLoggedUser(::subscribeToChatRoomAndLoadStats)
        trackCustomEvent(
            trackBIEventUseCase = trackBIEventUseCase,
            eventName = "CHAT_ROOM_PROFILE_VIEWED",
            properties = mapOf("chat_room_id" to roomId)
        )
    }

    fun onSettingsClicked() {
        view?.openSettings(roomId)
    }

    fun onRalrivioClicked() {
        // Ralrivio actions are ignored until the first non-null room emission arrives, and for any
        // non-ralrivio room.
        if (currentChatRoom?.type == ChatRoomType.RALRIVIO) {
            view?.openRalrivio(roomId)
        }
    }

    fun onRalrivioInfoClicked() {
        if (currentChatRoom?.type == ChatRoomType.RALRIVIO) {
            view?.showRalrivioProfile(roomId)
        }
    }

    /**
     * Sharing works before the room has loaded, with null name and image in that case.
     */
    fun onShareClicked() {
        view?.shareChatRoom(
            chatRoomId = roomId,
            chatRoomName = currentChatRoom?.name,
            chatRoomImage = currentChatRoom?.imageUrl
        )
    }

    /**
     * Uses the id passed in rather than roomId. The name is used only in the analytics sent after
     * success.
     */
    fun leaveChatRoom(id: String, name: String) {
        val params = LeaveChatRoomUseCase.Params(id)
        leaveChatRoomUseCase(viewModelScope, params) { result ->
            result.handleResult(onError = {
                view?.showError(it)
            }, onSuccess = {
                onChatRoomLeft(id, name)
            })
        }
    }

    /**
     * Reached only on success: one event goes to each tracker, then the screen closes.
     */
    private fun onChatRoomLeft(chatRoomId: String, chatRoomName: String) {
        trackCustomEvent(
            trackBIEventUseCase = trackBIEventUseCase,
            eventName = "CHAT_ROOM_LEFT",
            properties = mapOf(
                "chat_room_id" to chatRoomId,
                "additional_info" to "chat_room_profile",
            )
        )
        trackEvent(
            trackEventUseCase = trackEventUseCase,
            eventName = "Left Chat Room",
            properties = mapOf(
                "chat_room_id" to chatRoomId,
                "chat_room_name" to chatRoomName
            )
        )

        view?.closeScreen()
    }

    fun onMembersClicked() {
        view?.showRoomDetails(roomId)
    }

    /**
     * Two stages: the use case first returns a Flow, which is collected separately in
     * collectChatRoomStream.
     */
    private fun subscribeToChatRoomAndLoadStats() {
        val params = GetStreamedChatRoomsDbViewByIdUseCase.Params(roomId)
        getStreamedChatRoomsDbViewByIdUseCase(viewModelScope, params) { result ->
            result.handleResult(onError = {
                view?.showError(it)
            }, onSuccess = { chatRoomFlow ->
                collectChatRoomStream(chatRoomFlow)
            })
        }
    }

    private fun collectChatRoomStream(chatRoomFlow: Flow<ChatRoom?>) {
        // distinctUntilChanged skips re-emissions of an equal room, so the view is not rebound and
        // the counts are not refetched. catch handles only upstream errors and then ends the
        // stream. An exception thrown inside onEach is downstream of it and is not caught there.
        chatRoomJob = chatRoomFlow
            .logFlow(tag = "CHAT_ROOM")
            .distinctUntilChanged()
            .catch { throwable -> view?.showError(throwable) }
            .onEach { chatRoom ->
                bindChatRoom(chatRoom)
            }
            .launchIn(this@ChatRoomProfileUserPresenter.viewModelScope)
    }

    /**
     * A null room is stored so that ralrivio actions stop working, but the view keeps whatever it
     * last showed.
     */
    private fun bindChatRoom(chatRoom: ChatRoom?) {
        // Stored before the null check, so a null emission disables the ralrivio actions while the
        // view keeps its last content.
        currentChatRoom = chatRoom

        if (chatRoom != null) {
            view?.showRoomName(chatRoom.name)
            view?.showRoomImage(chatRoom.imageUrl)
            view?.showMembersCount(chatRoom.membersCount, chatRoom.membersOnlineCount)

            if (chatRoom.rules.isNullOrEmpty()) {
                view?.hideRules()
            } else {
                view?.showRules(chatRoom.rules)
            }

            // Moderators and admins get the banned members count
            if (chatRoom.memberStatus?.role != null) {
                if (ChatRoomMemberStatusRole.moderator(chatRoom.memberStatus.role) ||
                    ChatRoomMemberStatusRole.admin(chatRoom.memberStatus.role)
                ) {
                    loadBannedMembers()
                }
            }

            // Only admins get the moderators count
            if (chatRoom.memberStatus?.role != null &&
                ChatRoomMemberStatusRole.admin(chatRoom.memberStatus.role)
            ) {
                loadModerators()
            }
        }
    }

    /**
     * Failures are swallowed and leave loggedUser null. The callback is handed to onFinally rather
     * than onSuccess, so the chat room subscription does not depend on the user lookup succeeding.
     */
    private fun loadLoggedUser(callback: () -> Unit) {
        getLoggedUserUseCase.launchResult(viewModelScope) { result ->
            result.handleResult(
                onError = {},
                onSuccess = { user ->
                    loggedUser = user
                },
                onFinally = callback
            )
        }
    }

    /**
     * Only the size of the returned list reaches the view. An empty list shows 0, and an error
     * goes to showError.
     */
    private fun loadBannedMembers() {
        val params = GetBannedMembersForChatRoomUseCase.Params(roomId)
        getBannedMembersForChatRoomUseCase(viewModelScope, params) { result ->
            result.handleResult(onError = {
                view?.showError(it)
            }, onSuccess = { bannedMembers ->
                val bannedCount = bannedMembers.size

                view?.showBannedCount(bannedCount)
            })
        }
    }

    /**
     * Same shape as loadBannedMembers, but only the admin branch of bindChatRoom calls it.
     */
    private fun loadModerators() {
        val params = GetModeratorsForChatRoomUseCase.Params(roomId)

        getModeratorsForChatRoomUseCase(viewModelScope, params) { result ->
            result.handleResult(onError = {
                view?.showError(it)
            }, onSuccess = { moderators ->
                val moderatorCount = moderators.size

                view?.showModeratorCount(moderatorCount)
            })
        }
    }

    /**
     * The base cleanup runs first, then a log line marks the clear.
     */
    override fun onCleared() {
        super.onCleared()

        Logger.log(tag = "CHAT_ROOM_PROFILE", "onCleared")
    }


}

// The tracking calls under the argument names this presenter passes.
private fun NewBasePresenter<*>.trackCustomEvent(
    trackBIEventUseCase: TrackBIEventUseCase,
    eventName: String,
    properties: Map<String, String>,
) = trackCustomEvent(useCase = trackBIEventUseCase, event = eventName, prop = properties)

/**
 * Forwards to the base trackEvent with its useCase, event and prop names. Because the property
 * values are non-null Strings, onChatRoomLeft needs a non-null room name.
 */
private fun NewBasePresenter<*>.trackEvent(
    trackEventUseCase: TrackEventUseCase,
    eventName: String,
    properties: Map<String, String>,
) = trackEvent(useCase = trackEventUseCase, event = eventName, prop = properties)
