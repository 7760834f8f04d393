/*
 * Function-type adapter that passes each list of processed tip rows, as received, to
 * presenter.manageTipsProcessed.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.tip.TipRowBundle

private class TipsProcessedRef(private val presenter: TipsPresenter) : (List<TipRowBundle>) -> Unit {
    override fun invoke(p1: List<TipRowBundle>) {
        presenter.manageTipsProcessed(p1)
    }
}
