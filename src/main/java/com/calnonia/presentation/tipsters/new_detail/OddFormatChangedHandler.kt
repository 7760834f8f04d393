/*
 * Stores a changed odd format on the presenter and does not touch the view itself.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.tip.TipOddFormatType

internal class OddFormatChangedHandler(
    private val presenter: SylaRiaPresenter
) : (TipOddFormatType) -> Unit {

    override fun invoke(oddFormat: TipOddFormatType) {
        presenter.setOddFormat(oddFormat)
    }
}
