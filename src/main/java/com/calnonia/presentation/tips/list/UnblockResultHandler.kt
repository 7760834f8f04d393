/*
 * Dispatches an integer result through handleResult to a NestedErrorForwarder or a TipSelector;
 * both share the presenter, and the TipSelector is also bound to this row bundle.
 */
package com.calnonia.presentation.tips.list

import app.tips.list.TipsPresenter
import com.calnonia.model.tip.TipRowBundle
import app.common.resultkit.Result
import app.common.resultkit.handleResult

internal class UnblockResultHandler(
    private val presenter: TipsPresenter,
    private val bundle: TipRowBundle,
) : (Result<Int>) -> Unit {
    override fun invoke(value: Result<Int>) {
        value.handleResult(NestedErrorForwarder(presenter), TipSelector(presenter, bundle))
    }
}
