/*
 * Shows a chat-room error through the view, and does nothing without a view.
 */
package com.calnonia.presentation.chat

internal class ChatRoomErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
