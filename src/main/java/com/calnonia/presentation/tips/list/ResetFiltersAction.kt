package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import tiptype.TipUIType

private class ResetFiltersAction(
    private val tipType: TipUIType,
    private val presenter: TipsPresenter
) : () -> Unit {
    override fun invoke() {
        if (TipUIType.shouldShowRetry(tipType)) presenter.view?.showRetry()
        else presenter.view?.showLoading()
        // With rows present, refresh the view first, then reset the cursor and rows.
        if (presenter.tipRows.isNotEmpty()) {
            presenter.view?.refreshList()
            presenter.refreshTips()
            presenter.pageCursor = ""
            presenter.tipRows.clear()
        } else {
            presenter.view?.clearTips()
        }
        // Reload follows clearing, so it starts from an empty list.
        presenter.reloadTips()
        presenter.startBannerLoader()
        presenter.startSportFilterListener()
    }
}
