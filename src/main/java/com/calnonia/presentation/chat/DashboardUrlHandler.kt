/*
 * Shows the settings' dashboard URL on the view; null settings or a null URL become an empty
 * string.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.Settings

internal class DashboardUrlHandler(private val presenter: ChatPresenter) : (Settings?) -> Unit {
    override fun invoke(settings: Settings?) {
        presenter.view?.showRalrivioDashboard(settings?.ralrivioDashboardUrl ?: "")
    }
}
