/*
 * Folds a Unit result: success is ignored through InnerUnitIgnorer, and failure is shown on the
 * view through InnerErrorNotifier for this presenter.
 */
package com.calnonia.presentation.chat

import app.common.resultkit.Result
import app.common.resultkit.fold

internal class InnerResultCollector(private val presenter: ChatPresenter) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.fold(
            onValue = InnerUnitIgnorer,
            onError = InnerErrorNotifier(presenter)
        )
    }
}
