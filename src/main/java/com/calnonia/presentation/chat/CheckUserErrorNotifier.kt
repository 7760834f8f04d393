/*
 * Shows a failed user check through the view, if one is attached.
 */
package com.calnonia.presentation.chat

internal class CheckUserErrorNotifier(private val presenter: ChatPresenter) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
