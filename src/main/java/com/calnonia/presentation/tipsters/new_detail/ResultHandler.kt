/*
 * Handles the result of adding media: exceptions go to ErrorForwarder, the Unit value triggers a
 * presenter refresh, and CompletionRunner hides loading.
 */
package com.calnonia.presentation.tipsters.new_detail

import app.common.resultkit.Result
import app.common.resultkit.handle

class ResultHandler(private val presenter: SylaRiaPresenter) : (Result<Unit>) -> Unit {
    override fun invoke(value: Result<Unit>) {
        value.handle(
            ErrorForwarder(presenter),
            RefreshHandler(presenter),
            CompletionRunner(presenter)
        )
    }
}
