/*
 * Passes each checked user straight to the presenter's manageCheckUser, which does all the
 * handling.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.user.User

internal class UserCheckHandler(private val presenter: ChatPresenter) : (User) -> Unit {

    override operator fun invoke(user: User) {
        presenter.manageCheckUser(user)
    }

}
