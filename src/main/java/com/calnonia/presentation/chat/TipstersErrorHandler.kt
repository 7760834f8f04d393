package com.calnonia.presentation.chat

/**
 * Shows the ralrivio-load error on the view; dropped when no view is attached.
 */
internal class TipstersErrorHandler(private val presenter: ChatPresenter) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view?.showError(it)
    }
}
