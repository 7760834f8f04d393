package com.calnonia.presentation.chat_room

// Ensures chat room is loaded before running the callback
internal class EnsureRoomThenRun(
    private val presenter: ChatRoomPresenter,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With no room yet, load it first and defer the callback until loading finishes.
        if (presenter.getRoom() == null) {
            presenter.loadRoomWithCallback(ThunkInvoker(callback))
        } else {
            callback()
        }
    }
}
