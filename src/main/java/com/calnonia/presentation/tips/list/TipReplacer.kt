/*
 * Swaps one tip row for an updated tip at the same index, keeping its ralrivio, then refreshes; a
 * null tip changes nothing.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle

private class TipReplacer(
    private val presenter: TipsPresenter,
    private val bundle: TipRowBundle
) : (Tip?) -> Unit {
    override fun invoke(tip: Tip?) {
        if (tip != null) {
            // indexOf matches by equals, so it finds the row only if it is still present in the
            // list.
            val index = presenter.tipRows.indexOf(bundle)
            // If the row has vanished, for example after a reset, the whole list is reloaded
            // instead of inserting at index -1.
            if (index == -1) {
                presenter.loadTips()
                return
            }

            // Swap in place, keeping the row's position and ralrivio.
            presenter.tipRows.removeAt(index)
            presenter.tipRows.add(index, TipRowBundle(tip, bundle.ralrivio))
            presenter.refreshTips()
        }
    }
}
