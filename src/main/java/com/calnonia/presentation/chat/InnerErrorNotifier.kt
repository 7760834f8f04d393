/*
 * Shows the error through the presenter's view, if one is attached.
 */
package com.calnonia.presentation.chat

internal class InnerErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }

}
