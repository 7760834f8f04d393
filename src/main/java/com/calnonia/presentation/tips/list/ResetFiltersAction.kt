/*
 * Resets the tip list by showing a placeholder, emptying any rows and the cursor, then restarting
 * tip loading, the banner loader and the sport filter listener.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import tiptype.TipUIType

private class ResetFiltersAction(
    private val tipType: TipUIType,
    private val presenter: TipsPresenter
) : () -> Unit {
    override fun invoke() {
        // The tip type decides whether retry or loading shows while the reload below runs.
        if (TipUIType.shouldShowRetry(tipType)) presenter.view?.showRetry()
        else presenter.view?.showLoading()
        // With rows present, reset the cursor and rows first, then refresh the view.
        if (presenter.tipRows.isNotEmpty()) {
            presenter.pageCursor = ""
            presenter.tipRows.clear()
            presenter.view?.refreshList()
            presenter.refreshTips()
        } else {
            // With no rows in the presenter, only the view needs clearing.
            presenter.view?.clearTips()
        }
        // These three calls run in both branches, so every reset restarts loading.
        presenter.reloadTips()
        presenter.startBannerLoader()
        presenter.startSportFilterListener()
    }
}
