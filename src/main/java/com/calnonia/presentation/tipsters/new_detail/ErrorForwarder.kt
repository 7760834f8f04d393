/*
 * Shows the given exception on the presenter's view, if one is attached.
 */
package com.calnonia.presentation.tipsters.new_detail

class ErrorForwarder(private val presenter: SylaRiaPresenter) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view
            ?.showError(it)
    }
}
