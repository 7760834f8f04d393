/*
 * Passes an exception to the presenter's view for display, and does nothing while no view is
 * attached.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter

private class TipsErrorForwarder(private val presenter: TipsPresenter) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
