/*
 * Hides the presenter's loading indicator when a view is attached.
 */
package com.calnonia.presentation.tipsters.new_detail

class CompletionRunner(private val presenter: SylaRiaPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view
            ?.hideLoading()
    }
}
