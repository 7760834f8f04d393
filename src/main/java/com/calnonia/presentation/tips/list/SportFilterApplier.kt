/*
 * Selects the sport whose code equals presenter.sourceTag, shows it on the view, then runs the
 * supplied callback.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.sport.Sport

private class SportFilterApplier(
    private val presenter: TipsPresenter,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val onResult = presenter.sports.find { it.code == presenter.sourceTag }
        // No match or an empty sports list falls back to Sport.FILTER_ALL, and among duplicate
        // codes the first one wins.
        presenter.selectedSport = onResult ?: Sport.FILTER_ALL
        presenter.view?.showSelectedSport(presenter.selectedSport)
        callback.invoke()
    }
}
