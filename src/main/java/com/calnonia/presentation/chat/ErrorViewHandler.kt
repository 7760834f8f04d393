/*
 * Converts the exception with toErrorType and shows the result on any attached view.
 */
package com.calnonia.presentation.chat

import bc.toErrorType

internal class ErrorViewHandler(private val presenter: ChatPresenter) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view?.showErrorType(it.toErrorType())
    }
}
