/*
 * Asks the attached view to refresh the chat, and does nothing without a view.
 */
package com.calnonia.presentation.chat

internal class ChannelRefreshAction(private val presenter: ChatPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view?.refreshChat()
    }
}
