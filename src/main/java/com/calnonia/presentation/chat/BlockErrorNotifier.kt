/*
 * Shows the given exception through the presenter's view, or does nothing when no view is
 * attached.
 */
package com.calnonia.presentation.chat

internal class BlockErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
