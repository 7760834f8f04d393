/*
 * On success, starts a chat-room reload on the presenter with a completion that does nothing.
 */
package com.calnonia.presentation.chat

internal class ChatRoomSuccessHandler(private val presenter: ChatPresenter) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        presenter.loadChatRoom(ChatRoomNoOpAction)
    }
}
