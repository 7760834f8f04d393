/*
 * Boolean callback that only writes its argument into presenter.showHeader, with no refresh or
 * tracking.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter

private class LoadingStateUpdater(
    private val presenter: TipsPresenter
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        presenter.showHeader = loading
    }
}
