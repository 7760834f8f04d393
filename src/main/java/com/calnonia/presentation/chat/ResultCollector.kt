package com.calnonia.presentation.chat

import result.Result
import result.fold

internal object ResultCollector : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        // Successes are dropped and failures are only logged, never passed to the view.
        result.fold(
            onSuccess = UnitIgnorer,
            onFailure = ErrorLogger
        )
    }
}
