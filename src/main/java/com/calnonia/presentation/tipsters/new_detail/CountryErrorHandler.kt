/*
 * Shows a country loading error on the presenter's view, skipped when it is null.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class CountryErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
