/*
 * Reports a load exception through the view's showError when a view is attached.
 */
package com.calnonia.presentation.chat

internal class LoadErrorHandler(private val presenter: ChatPresenter) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view?.showError(it)
    }
}
