package com.calnonia.presentation.tipsters.new_detail

import app.common.resultkit.Result

/**
 * A shared singleton, so a save's Boolean result is discarded without a new handler each time.
 */
internal object IgnoreBooleanResultHandler : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        // The result is intentionally ignored.
    }
}
