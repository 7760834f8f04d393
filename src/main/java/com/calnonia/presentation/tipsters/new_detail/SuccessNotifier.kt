/*
 * Clears the presenter's loading flag, then hides loading and shows content on any attached view.
 */
package com.calnonia.presentation.tipsters.new_detail

class SuccessNotifier(private val presenter: SylaRiaPresenter) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        presenter.setLoading(false)

        presenter.view
            ?.hideLoading()

        presenter.view
            ?.showContent()
    }
}
