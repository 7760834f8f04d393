/*
 * Exception callback that forwards each error unchanged to presenter.manageException wherever a
 * function value is expected.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter

private class ManageExceptionRefP(private val presenter: TipsPresenter) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        presenter.manageException(p1)
    }
}
