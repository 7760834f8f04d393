package com.calnonia.presentation.tips.list

import com.calnonia.model.tip.TipRowBundle

private class TipSelector(
    private val presenter: TipsPresenter,
    private val bundle: TipRowBundle
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position is ignored, and the tip id comes from the bound bundle.
        presenter.fetchTipById(bundle.tip.id)
    }
}
