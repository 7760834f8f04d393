/*
 * Adds a user as moderator of one chat room and reports the outcome to the attached view. The room
 * id is held as state, so setRoomId must run before addModerator, which reads roomId only when it
 * is called. The use case result is split by the onResult helper below into one of three view
 * callbacks: moderator added, user not found, or a general error.
 */
package com.calnonia.presentation.chat_room.moderators.add

import androidx.lifecycle.viewModelScope
import com.calnonia.data.base.api.exception.ResourceNotFoundException
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.Result
import app.chatroom.usecase.AddModeratorToChatRoomUseCase

class ChatRoomAddModeratorPresenter(
    private val addModeratorToChatRoomUseCase: AddModeratorToChatRoomUseCase
) : NewBasePresenter<ChatRoomAddModeratorPresenter.ModeratorAddView>() {

    /**
     * Read only when addModerator builds its params, so a later setRoomId affects only later
     * calls.
     */
    private var roomId = ""

    fun addModerator(userName: String) {
        val params = AddModeratorToChatRoomUseCase.AddModeratorParams(roomId, userName)
        // Runs in viewModelScope, so the request is cancelled with the presenter and a late result
        // never arrives after it is cleared.
        addModeratorToChatRoomUseCase.execute(viewModelScope, params) { result ->
            result.onResult(
                doOnError = {
                    if (it is ResourceNotFoundException) {
                        view?.onUserNotFound()
                    } else {
                        view?.showError(it)
                    }
                },
                doOnSuccess = {
                    view?.onModeratorAdded()
                }
            )
        }
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    interface ModeratorAddView {
        fun onModeratorAdded()
        fun onUserNotFound()
        fun showError(error: Throwable)
    }
}

// The result callbacks under the names this presenter passes: the error or the success branch.
private inline fun <T> Result<T>.onResult(
    doOnError: (Exception) -> Unit,
    doOnSuccess: (T) -> Unit,
) = when (this) {
    is Result.Success -> doOnSuccess(data)
    is Result.Error -> doOnError(error)
}
