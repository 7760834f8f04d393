/*
 * Shows the exception and then signals a load error to the view; without an attached view, neither
 * call runs.
 */
package com.calnonia.presentation.chat

internal class ChannelErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
        presenter.view?.onLoadError()
    }
}
