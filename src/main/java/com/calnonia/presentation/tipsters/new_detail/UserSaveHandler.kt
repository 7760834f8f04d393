/*
 * Saves the given user through the presenter's save use case.
 */
package com.calnonia.presentation.tipsters.new_detail

import androidx.lifecycle.viewModelScope
import com.calnonia.model.user.User

internal class UserSaveHandler(
    private val presenter: SylaRiaPresenter
) : (User) -> Unit {

    override fun invoke(user: User) {
        // Runs in the presenter's viewModelScope, and the Boolean result goes to
        // IgnoreBooleanResultHandler, which discards it.
        presenter.saveUserUseCase.execute(presenter.viewModelScope, user, IgnoreBooleanResultHandler)
    }
}
