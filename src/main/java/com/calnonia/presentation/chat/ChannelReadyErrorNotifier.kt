/*
 * Reports a failure to get the channel ready: shows the error and then hides progress.
 */
package com.calnonia.presentation.chat

internal class ChannelReadyErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
        presenter.view?.hideProgress()
    }
}
