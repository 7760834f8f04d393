/*
 * Wraps the presenter as a one-argument function that passes each User to manageCheckUser.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.user.User

internal class ManageCheckUserRef(
    private val receiver: ChatPresenter
) : Function1<User, Unit> {
    override fun invoke(p0: User) {
        receiver.manageCheckUser(p0)
    }
}
