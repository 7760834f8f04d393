/*
 * Boolean callback that stores its argument in presenter.showHeader, calls refreshTips, then
 * records a HEADER_CLOSED tracking event tagged with Tips as additional info.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter

private class HeaderClosedHandler(
    private val presenter: TipsPresenter
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        presenter.showHeader = loading
        presenter.refreshTips()
        presenter.trackEvent(
            presenter.trackBIEvent,
            "HEADER_CLOSED",
            mapOf("additional_info" to "Tips")
        )
    }
}
