package com.calnonia.presentation.chat_room

import com.calnonia.model.user.User

// Hands a loaded user to the presenter
internal class UserLoadedCallback(
    private val presenter: ChatRoomPresenter,
) : (User?) -> Unit {
    /**
     * A null user is handed to setUser as is, not filtered.
     */
    override fun invoke(user: User?) = presenter.setUser(user)
}
