/*
 * Reports a failed channel update by showing the error and hiding any progress indicator.
 */
package com.calnonia.presentation.chat

internal class ChannelUpdateErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
        presenter.view?.hideProgress()
    }
}
