package com.calnonia.presentation.chat_room

// Tells the view that the updates are complete
internal class UpdatesCompleteCallback(private val presenter: ChatRoomPresenter) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Does nothing when no view is attached; the Unit argument is unused.
        presenter.view?.onUpdatesComplete()
    }

    fun handleUpdatesComplete(it: Unit) = invoke(it)
}
