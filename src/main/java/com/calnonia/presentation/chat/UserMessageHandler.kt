/*
 * Shows a message's tip in owner mode when the user is valid and their id matches chatId,
 * otherwise in viewer mode.
 */
package com.calnonia.presentation.chat

import bc.isValidUser
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.user.User

internal class UserMessageHandler(private val presenter: ChatPresenter, private val message: RalrivioMessage) : (User?) -> Unit {
    override fun invoke(user: User?) {
        if (isValidUser(user) && user?.id == presenter.chatId) {
            // A missing tip makes both flags false.
            val isStopped = message.tip?.salesAreStopped ?: false
            val canBePurchased = message.tip?.let { !it.started() && !it.isPremium } ?: false
            presenter.view?.showTipForOwner(message, isStopped, canBePurchased)
        } else {
            presenter.view?.showTipForViewer(message)
        }
    }
}
