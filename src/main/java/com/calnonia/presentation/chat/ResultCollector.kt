/*
 * Folds a Unit result: success is ignored through UnitIgnorer, and failure is only logged through
 * ErrorLogger, never shown to the user.
 */
package com.calnonia.presentation.chat

import app.common.resultkit.Result
import app.common.resultkit.fold

internal object ResultCollector : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.fold(
            onValue = UnitIgnorer,
            onError = ErrorLogger
        )
    }
}
