/*
 * Submits a new username through UpdateUserUseCase, saves the returned user when it succeeds, and
 * tells the view how to react. A taken username is reported as its own case so the view can mark
 * the field, and any other error goes to the generic handler.
 */
package com.calnonia.presentation.chat_room.username

import androidx.lifecycle.viewModelScope
import com.calnonia.data.base.api.exception.UserUsernameAlreadyExistException
import com.calnonia.model.user.User
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.sync.UpdateUserUseCase
import app.di3.SaveUserUseCase

class ChatRoomUserNameViewModel(
    private val updateUserUseCase: UpdateUserUseCase,
    private val storeLoggedUserUseCase: SaveUserUseCase,
) : BasePresenter<ChatRoomUserNameViewModel.ChatRoomUserNameView>() {

    fun storeUser(user: User) {
        // Fire and forget: the empty callback ignores the result of the save.
        storeLoggedUserUseCase.execute(viewModelScope, user) { }
    }

    fun submitUsername(userName: String) {
        // The view is prepared before the request: the keyboard is hidden and any earlier field
        // error is cleared.
        view?.showLoading()
        view?.hideError()
        val params = UpdateUserUseCase.UpdateUserParams(
            username = userName,
        )
        updateUserUseCase.execute(
            scope = viewModelScope,
            params = params,
            onResult = {
                it.fold(
                    onValue = { user ->
                        storeUser(user)
                        view?.closeScreen(user.username)
                    },
                    onError = { error ->
                        if (error is UserUsernameAlreadyExistException) {
                            // UserUsernameAlreadyExistException becomes an inline field message
                            // instead of going through the generic error path.
                            view?.showUsernameTaken()
                        } else {
                            view?.showError(error)
                        }
                    },
                )
            },
        )
    }

    interface ChatRoomUserNameView {
        fun showUsernameTaken()

        fun showError(error: Throwable)

        fun showLoading()

        fun hideError()

        // Passes the chosen username back, if any
        fun closeScreen(username: String? = null)
    }
}
