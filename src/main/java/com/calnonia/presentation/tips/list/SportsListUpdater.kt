/*
 * Replaces the presenter's sports contents with the given list; clearing first keeps repeated
 * emissions from piling up entries.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.sport.Sport

private class SportsListUpdater(
    private val presenter: TipsPresenter
) : (List<Sport>) -> Unit {
    override fun invoke(sportList: List<Sport>) {
        presenter.sports.clear()
        presenter.sports.addAll(sportList)
    }
}
