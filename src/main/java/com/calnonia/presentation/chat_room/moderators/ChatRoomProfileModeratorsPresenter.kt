/*
 * Presents a chat room's moderator list. loadRoom stores the room id and fetches the logged user,
 * then starts a room stream and a moderator fetch, all in viewModelScope. onRemoveClicked passes
 * the room id and member id to the view's removeModerator. The presenter's removeModerator runs
 * the removal use case and reloads the list when it succeeds. Errors from the room, moderator and
 * removal calls go to the view's showError, and the shared roomId stays empty until loadRoom runs.
 */
package com.calnonia.presentation.chat_room.moderators

import androidx.lifecycle.viewModelScope
import app.extensions.logFlow
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import usecases.handleResult
import usecases.runUseCase
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.chatroom.usecase.GetStreamedChatRoomsDbViewByIdUseCase
import moderators.GetModeratorsForChatRoomUseCase
import app.chatroom.usecase.RemoveModeratorToChatRoomUseCase
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase

class ChatRoomProfileModeratorsPresenter(
  private val getStreamedChatRoomsDbViewByIdUseCase: GetStreamedChatRoomsDbViewByIdUseCase,
  private val getLoggedUserUseCase: GetLoggedUserUseCase,
  private val getModeratorsForChatRoomUseCase: GetModeratorsForChatRoomUseCase,
  private val removeModeratorToChatRoomUseCase: RemoveModeratorToChatRoomUseCase
) : NewBasePresenter<ChatRoomProfileModeratorsPresenter.ChatRoomProfileModeratorsView>() {
  /**
   * Set only when the logged-user lookup succeeds; it stays null after a failure.
   */
  private var currentUser: User? = null
  /**
   * Handle to the room flow's collection, launched in viewModelScope so it ends when that scope is
   * cancelled.
   */
  private var chatRoomJob: Job? = null
  /**
   * loadModerators, openAddModerators and onRemoveClicked all read this value, so they should run
   * only after loadRoom.
   */
  private var roomId: String = ""

  private fun loadModerators() {
    getModeratorsForChatRoomUseCase.execute(
      viewModelScope,
      GetModeratorsForChatRoomUseCase.Params(
        roomId
      )
    ) { result ->
      result.handleResult(
        onFailure = { view?.showError(it) },
        onSuccess = {
          view?.showModerators(it)
        })
    }
  }

  /**
   * done is passed as onFinish, not onSuccess, so the follow-up loads are not tied to a successful
   * lookup, and a failure is dropped without reaching the view.
   */
  private fun loadCurrentUser(done: () -> Unit) {
    getLoggedUserUseCase.runUseCase(viewModelScope) {
      it.handleResult(
        onFinish = {
          done()
        },
        onSuccess = {
          currentUser = it
        },
        onFailure = {

        }
      )
    }
  }

  private fun loadChatRoomStream() {
    // On success the result is a flow. distinctUntilChanged skips rooms equal to the previous
    // emission, catch sends stream errors to showError, and each remaining room goes to
    // handleChatRoom.
    getStreamedChatRoomsDbViewByIdUseCase.execute(
      viewModelScope,
      GetStreamedChatRoomsDbViewByIdUseCase.Params(roomId)
    ) { result ->
      result.handleResult(
        onFailure = {
          view?.showError(it)
        },
        onSuccess = {
          chatRoomJob =
            it.logFlow("CHAT_ROOM_PROFILE_MODERATORS").distinctUntilChanged()
              .catch { throwable -> view?.showError(throwable) }
              .onEach { chatRoom ->
                handleChatRoom(chatRoom)
              }.launchIn(viewModelScope)
        }
      )
    }
  }

  private fun handleChatRoom(chatRoom: ChatRoom) {

  }

  /** The room stream emits null while the room is not stored; nothing is handled then. */
  @JvmName("handleChatRoomOrNull")
  private fun handleChatRoom(chatRoom: ChatRoom?) {
    chatRoom?.let { handleChatRoom(it) }
  }

  fun loadRoom(roomId: String) {
    this.roomId = roomId
    // The user lookup comes first, and both loads inside the callback read the roomId set just
    // above.
    loadCurrentUser {
      loadChatRoomStream()
      loadModerators()
    }
  }

  fun openAddModerators() {
    view?.openAddModerators(roomId)
  }

  fun refreshModerators() {
    loadModerators()
  }

  fun onRemoveClicked(chatRoomMember: ChatRoomMember) {
    view?.removeModerator(roomId, chatRoomMember.id)
  }

  fun removeModerator(chatRoomId: String?, byUser: String?) {
    // A null room or user id ends the call silently, without notifying the view.
    chatRoomId ?: return
    byUser ?: return
    removeModeratorToChatRoomUseCase.execute(
      viewModelScope,
      RemoveModeratorToChatRoomUseCase.Params(
        chatRoomId,
        byUser
      )
    ) {
      // The first lambda handles failure and the second handles success, which refetches the list
      // so the removed member disappears.
      it.handleResult({
        view?.showError(it)
      }, {
        //success
        loadModerators()
      })
    }
  }

  override fun onCleared() {
    super.onCleared()
    Logger.log("CHAT_ROOM_PROFILE_MODERATORS", "onCleared")
  }

  interface ChatRoomProfileModeratorsView {
    fun showError(it: Throwable)
    fun showModerators(
      moderators: List<ChatRoomMember>
    )

    fun openAddModerators(roomId: String)
    fun removeModerator(chatRoomId: String, byUser: String)
  }
}
