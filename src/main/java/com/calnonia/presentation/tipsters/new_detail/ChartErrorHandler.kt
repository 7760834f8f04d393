/*
 * Shows a chart loading error on the presenter's view when one exists.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class ChartErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
