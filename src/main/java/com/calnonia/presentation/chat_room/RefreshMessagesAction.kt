package com.calnonia.presentation.chat_room

// Makes the presenter observe the messages
internal class RefreshMessagesAction(private val presenter: ChatRoomPresenter) : () -> Unit {
    override fun invoke() {
        // Each call asks the presenter to observe messages again; nothing here prevents repeats.
        presenter.observeMessagesEntry()
    }
}
