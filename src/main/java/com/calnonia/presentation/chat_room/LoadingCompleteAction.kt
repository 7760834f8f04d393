package com.calnonia.presentation.chat_room

// Tells the view that loading is complete
internal class LoadingCompleteAction(private val presenter: ChatRoomPresenter) : () -> Unit {
    override fun invoke() {
        // Does nothing if the view is detached when loading completes.
        presenter.view?.onLoadingComplete()
    }
}
