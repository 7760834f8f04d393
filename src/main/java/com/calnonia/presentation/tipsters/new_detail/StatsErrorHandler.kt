/*
 * Shows a stats error on the view, then tells the presenter.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class StatsErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
        // Runs even when the view is null.
        presenter.onStatsError()
    }
}
