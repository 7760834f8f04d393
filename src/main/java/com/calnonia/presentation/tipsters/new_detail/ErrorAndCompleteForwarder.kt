/*
 * Shows the exception, then hides loading, on the presenter's view; nothing happens while view is
 * null.
 */
package com.calnonia.presentation.tipsters.new_detail

class ErrorAndCompleteForwarder(private val presenter: SylaRiaPresenter) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view
            ?.showError(it)

        presenter.view
            ?.hideLoading()
    }
}
