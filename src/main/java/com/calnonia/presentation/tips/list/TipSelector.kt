/*
 * Item-click callback bound to one row that ignores the clicked position and fetches the bound tip
 * by its id.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.tip.TipRowBundle

internal class TipSelector(
    private val presenter: TipsPresenter,
    private val bundle: TipRowBundle
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        presenter.fetchTipById(bundle.tip.id)
    }
}
