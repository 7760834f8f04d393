/*
 * Shows a settings loading error on the presenter's view when the view is not null.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class SettingsErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
