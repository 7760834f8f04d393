/*
 * Shows a ranked tips error on the presenter's view, skipped when the view is null.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class RankedTipsErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
