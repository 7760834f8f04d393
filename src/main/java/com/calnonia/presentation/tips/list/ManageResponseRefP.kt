/*
 * Callback that hands each TipsBundle it receives straight to presenter.manageResponse, adapting
 * that method to a function type.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.tip.TipsBundle

private class ManageResponseRefP(private val presenter: TipsPresenter) : (TipsBundle) -> Unit {
    override fun invoke(p1: TipsBundle) {
        presenter.manageResponse(p1)
    }
}
