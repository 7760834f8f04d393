/*
 * Passes the loaded ranked list unchanged to showTipsters; nothing happens without a view.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.ralrivio.RankedRalrivio

internal class TipstersLoadedHandler(private val presenter: ChatPresenter) : (List<RankedRalrivio>) -> Unit {
    override fun invoke(tipsters: List<RankedRalrivio>) {
        presenter.view?.showTipsters(tipsters)
    }
}
