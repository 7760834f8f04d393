/*
 * Reacts to a tip response by running the presenter's tip update in the presenter's view-model
 * scope, with the tip and ralrivio taken from the response's row bundle.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import androidx.lifecycle.viewModelScope
import com.calnonia.data.tip.api.model.TipResponse
import usecase.UpdateTipUseCase

internal class TipResponseHandler(
	private val presenter: TipsPresenter,
) : (TipResponse) -> Unit {
	override fun invoke(tipResponse: TipResponse) {
		val rowBundle = tipResponse.tipRowBundle
		val params = UpdateTipUseCase.Params(rowBundle.tip, rowBundle.ralrivio)
		val updateStatus = presenter.getUpdateTipsInfoStatus()
		val updateScope = presenter.viewModelScope
		// The same bundle goes to the result handler, so the outcome is handled against the row
		// that triggered the update.
		val unblockResultHandler = UnblockResultHandler(presenter, rowBundle)
		updateStatus.execute(updateScope, params, unblockResultHandler)
	}
}
