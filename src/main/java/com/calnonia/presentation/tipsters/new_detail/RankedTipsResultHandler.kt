package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.ralrivio.RankedRalrivio
import kotlinx.coroutines.flow.Flow

internal class RankedTipsResultHandler(
    private val presenter: SylaRiaPresenter
) : (Flow<RankedRalrivio>) -> Unit {

    /**
     * Forwards the Flow value unchanged for processRankedTipsResult to handle.
     */
    override fun invoke(rankedTipsters: Flow<RankedRalrivio>) {
        presenter.processRankedTipsResult(rankedTipsters)
    }
}
