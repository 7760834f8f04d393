/*
 * Shows a stat loading error on the presenter's view, skipped when null.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class StatErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
