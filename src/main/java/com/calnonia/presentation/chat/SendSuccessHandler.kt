/*
 * After a successful send, starts a chat-room reload and then tells the view the send succeeded.
 */
package com.calnonia.presentation.chat

internal class SendSuccessHandler(private val presenter: ChatPresenter) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        presenter.loadChatRoom(NoOpAction)
        presenter.view?.onSendSuccess()
    }
}
