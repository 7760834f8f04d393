/*
 * Adds a moderator to a chat room by user name through the use case and reports the outcome to an
 * attached ModeratorView. A not-found error gets its own callback, any other error goes to
 * showError, and success calls onModeratorAdded.
 */
package com.calnonia.presentation.chat_room.moderators.add

import androidx.lifecycle.viewModelScope
import com.calnonia.data.base.api.exception.ResourceNotFoundException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.chatroom.usecase.AddModeratorToChatRoomUseCase
import app.chatroom.usecase.AddModeratorToChatRoomUseCase.AddModeratorParams

@HiltViewModel
class AddModeratorViewModel @Inject constructor(
    private val addModeratorToChatRoomUseCase: AddModeratorToChatRoomUseCase,
) : BasePresenter<AddModeratorViewModel.ModeratorView>() {

    /**
     * Empty until setRoomId runs, and read on each addModerator call, so the room id must be set
     * before submitting.
     */
    private var roomId = ""

    fun addModerator(userName: String) {
        // The use case runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // callbacks go through view?, so they are dropped if no view is attached.
        addModeratorToChatRoomUseCase.execute(viewModelScope, AddModeratorParams(roomId, userName)) { result ->
            result.fold(onError = {
                when (it) {
                    is ResourceNotFoundException -> view?.showUserNotFound()
                    else -> view?.showError(it)
                }
            }, onValue = { view?.onModeratorAdded() })
        }
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    interface ModeratorView {
        fun showError(error: Throwable)
        fun onModeratorAdded()
        fun showUserNotFound()
    }
}
