package com.calnonia.presentation.chat_room

// Forwards an error to the view, if one is attached
internal class ErrorToViewCallback(private val presenter: ChatRoomPresenter) : (Exception) -> Unit {
    /**
     * Hands each failure to the view so the user can see it.
     */
    override fun invoke(it: Exception) {
        // With no view attached, the error is dropped and nothing is shown.
        presenter.view?.showError(it)
    }
}
