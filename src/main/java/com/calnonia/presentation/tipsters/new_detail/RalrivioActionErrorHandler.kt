package com.calnonia.presentation.tipsters.new_detail

internal class RalrivioActionErrorHandler(
    private val presenter: SylaRiaPresenter
) : (Exception) -> Unit {

    /**
     * Ralrivio action failures only reach the view and are skipped when it is null.
     */
    override fun invoke(error: Exception) {
        presenter.view?.showError(error)
    }
}
