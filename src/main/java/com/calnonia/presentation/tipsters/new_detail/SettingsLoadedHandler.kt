/*
 * Notifies the presenter that settings loaded, then gives the view the dashboard URL.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.Settings

internal class SettingsLoadedHandler(
    private val presenter: SylaRiaPresenter
) : (Settings?) -> Unit {

    override fun invoke(settings: Settings?) {
        presenter.onSettingsLoaded()
        // Null settings still reach the view, as a null URL.
        presenter.view?.showRalrivioDashboard(settings?.ralrivioDashboardUrl)
    }
}
