/*
 * Shows a failed send through the view, if one is attached.
 */
package com.calnonia.presentation.chat

internal class SendErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
