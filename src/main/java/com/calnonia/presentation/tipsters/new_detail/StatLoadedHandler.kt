/*
 * Stores a loaded stat, possibly null, on the presenter, without the onStatsLoaded call that
 * StatsLoadedHandler makes.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RalrivioStat

internal class StatLoadedHandler(
    private val presenter: SylaRiaPresenter
) : (RalrivioStat?) -> Unit {

    override fun invoke(stat: RalrivioStat?) {
        presenter.setStat(stat)
    }
}
