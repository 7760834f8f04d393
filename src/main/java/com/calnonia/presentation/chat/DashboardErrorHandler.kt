/*
 * Passes the exception to the view's showError; skipped when no view is attached.
 */
package com.calnonia.presentation.chat

internal class DashboardErrorHandler(private val presenter: ChatPresenter) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view?.showError(it)
    }
}
