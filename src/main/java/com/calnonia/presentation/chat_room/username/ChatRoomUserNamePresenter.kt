/*
 * Changes the logged-in user's username through an update use case. On success it stores the
 * returned user locally and closes the screen with the new name. A username-conflict failure gets
 * its own view message, and any other failure goes to showError.
 */
package com.calnonia.presentation.chat_room.username

import androidx.lifecycle.viewModelScope
import com.calnonia.data.base.api.exception.UserUsernameAlreadyExistException
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import app.sync.UpdateUserUseCase
import app.common.resultkit.handleResult
import app.di3.SaveUserUseCase as StoreLoggedUserUseCase

class ChatRoomUserNamePresenter(
        private val updateUserUseCase: UpdateUserUseCase,
        private val storeLoggedUserUseCase: StoreLoggedUserUseCase) : NewBasePresenter<ChatRoomUserNamePresenter.View>() {

    interface View {
        fun closeScreen(username: String? = null)
        fun showLoading()
        fun hideLoading()
        fun showError(error: Throwable)
        fun showUsernameTaken()
    }

    fun storeUser(user: User) {
        // The callback is empty, so the result of storing the user is not reported.
        storeLoggedUserUseCase.execute(viewModelScope, user) {
        }
    }

    fun updateUserName(userName: String) {
        view?.showLoading()
        view?.hideLoading()
        updateUserUseCase.execute(viewModelScope,
                UpdateUserUseCase.UpdateUserParams(userName, null)
        ) {
            it.handleResult({
                // Only this exception type maps to the username-taken message.
                if (it is UserUsernameAlreadyExistException) {
                    view?.showUsernameTaken()
                } else {
                    view?.showError(it)
                }
            }, {
                storeUser(it)
                view?.closeScreen(it.username)
            })
        }
    }
}
