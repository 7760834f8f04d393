/*
 * Forwards an exception to the presenter's view for display; it is internal, so it is usable
 * anywhere in the module.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter

internal class NestedErrorForwarder(
    private val presenter: TipsPresenter
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
