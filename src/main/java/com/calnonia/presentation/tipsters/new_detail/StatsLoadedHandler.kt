/*
 * Stores the loaded stat, possibly null, then signals the presenter that stats loaded.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RalrivioStat

internal class StatsLoadedHandler(
    private val presenter: SylaRiaPresenter
) : (RalrivioStat?) -> Unit {

    override fun invoke(stat: RalrivioStat?) {
        presenter.setStat(stat)
        // Called after setStat, so the presenter already holds the new stat.
        presenter.onStatsLoaded()
    }
}
