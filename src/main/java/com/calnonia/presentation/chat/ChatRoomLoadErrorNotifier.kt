/*
 * Shows a chat-room load failure through the view, if one is attached.
 */
package com.calnonia.presentation.chat

internal class ChatRoomLoadErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
