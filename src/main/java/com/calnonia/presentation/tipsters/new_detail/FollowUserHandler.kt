/*
 * Passes the user from a successful follow result to the presenter's onUserFollowed.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.user.User

internal class FollowUserHandler(
    private val presenter: SylaRiaPresenter
) : (User) -> Unit {

    override fun invoke(user: User) {
        presenter.onUserFollowed(user)
    }
}
