/*
 * Loads and edits the moderator list of one chat room and reports results to an attached View.
 * initialize must run first, because it stores the roomId that every later query, click handler
 * and space refresh reads. Each use case runs on viewModelScope and reports back through fold
 * callbacks. Every result goes through the nullable view, so output is dropped while no view is
 * attached.
 */
package com.calnonia.presentation.chat_room.moderators

import androidx.lifecycle.viewModelScope
import app.chatroom.usecase.GetChatRoomMembersUseCase
import app.chatroom.usecase.RemoveModeratorToChatRoomUseCase
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.user.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.audio2.logVerbose
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.domain.spaces.RefreshRemoteSpacesByIdUseCase
import app.di3.LoadLoggedUserUseCase

@HiltViewModel
class ChatRoomProfileModeratorsViewModel @Inject constructor(
    private val refreshRemoteSpacesByIdUseCase: RefreshRemoteSpacesByIdUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getModeratorsForChatRoomUseCase: GetChatRoomMembersUseCase,
    private val removeModeratorToChatRoomUseCase: RemoveModeratorToChatRoomUseCase,
) : BasePresenter<ChatRoomProfileModeratorsViewModel.View>() {

    /**
     * Implemented by the fragment; the view model only calls these methods and never touches UI
     * directly.
     */
    interface View {
        fun showAddModerator(roomId: String)
        fun showRemoveModerator(roomId: String, memberId: String)
        fun showError(error: Throwable)
        fun showModerators(moderators: List<ChatRoomMember>)
    }

    private var loggedUser: User? = null

    private var roomId: String = ""

    /**
     * Moderators are requested from loadCurrentUser's onFinish callback, so they load after the
     * user lookup rather than in parallel with it.
     */
    fun initialize(roomId: String) {
        this.roomId = roomId

        loadCurrentUser {
            loadModerators()
        }
    }

    fun onAddModeratorClicked() {
        view?.showAddModerator(roomId = roomId)
    }

    fun onModeratorAdded() {
        loadModerators()
    }

    fun onRemoveModeratorClicked(member: ChatRoomMember) {
        view?.showRemoveModerator(roomId = roomId, memberId = member.id)
    }

    /**
     * Takes its ids from the caller, not from the stored roomId; if either is null, nothing runs
     * and no error is shown. On success the list is reloaded, and onFinish refreshes spaces for
     * the stored roomId.
     */
    fun removeModerator(roomId: String?, memberId: String?) {
        if (roomId != null && memberId != null) {
            removeModeratorToChatRoomUseCase.execute(
                this@ChatRoomProfileModeratorsViewModel.viewModelScope,
                RemoveModeratorToChatRoomUseCase.Params(roomId = roomId, memberId = memberId)
            ) {
                it.fold(
                    onValue = {
                        loadModerators()
                    },
                    onError = { error ->
                        view?.showError(error)
                    },
                    onFinish = {
                        refreshSpaces { }
                    }
                )
            }
        }
    }

    private fun loadCurrentUser(callback: () -> Unit) {
        getLoggedUserUseCase.execute(
            this.viewModelScope
        ) {
            // The error branch is empty, so a failed user lookup shows nothing to the user.
            it.fold(
                onValue = { user -> loggedUser = user },
                onFinish = { callback() },
                onError = { }
            )
        }
    }

    private fun refreshSpaces(callback: () -> Unit) {
        refreshRemoteSpacesByIdUseCase.execute(
            this.viewModelScope,
            roomId,
        ) {
            // Errors go to the view; the caller's callback runs from onFinish.
            it.fold(onValue = {}, onError = { error ->
                view?.showError(error)
            }, onFinish = {
                callback()
            })
        }
    }

    /**
     * Queries with the stored roomId. With no view attached, view is null and results are
     * discarded.
     */
    private fun loadModerators() {
        // Each successful call replaces the whole list shown by the adapter.
        getModeratorsForChatRoomUseCase.execute(
            this@ChatRoomProfileModeratorsViewModel.viewModelScope,
            GetChatRoomMembersUseCase.Params(roomId)
        ) {
            it.fold(
                onValue = { moderatorList ->
                    view?.showModerators(moderatorList)
                },
                onError = { error ->
                    view?.showError(error)
                },
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        logVerbose("CHAT_ROOM_PROFILE_MODERATORS", "onCleared")
    }

}
