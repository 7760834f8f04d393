/*
 * Ignores its Unit argument and asks the presenter to refresh.
 */
package com.calnonia.presentation.tipsters.new_detail

class RefreshHandler(private val presenter: SylaRiaPresenter) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        presenter.refresh()
    }
}
