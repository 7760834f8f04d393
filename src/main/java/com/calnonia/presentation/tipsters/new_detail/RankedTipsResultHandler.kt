package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio
import kotlinx.coroutines.flow.c_2

internal class RankedTipsResultHandler(
    private val presenter: SylaRiaPresenter
) : (c_2<RankedRalrivio>) -> Unit {

    /**
     * Forwards the c_2 value unchanged for processRankedTipsResult to handle.
     */
    override fun invoke(rankedTipsters: c_2<RankedRalrivio>) {
        presenter.processRankedTipsResult(rankedTipsters)
    }
}
