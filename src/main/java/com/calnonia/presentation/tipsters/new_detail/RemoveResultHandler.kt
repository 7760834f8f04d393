/*
 * Handles the result of removing media: exceptions go to ErrorForwarder, the Unit value to
 * EmptyResultHandler, which ignores it, and CompletionRunner hides loading.
 */
package com.calnonia.presentation.tipsters.new_detail

import app.common.resultkit.Result
import app.common.resultkit.handle

class RemoveResultHandler(private val presenter: SylaRiaPresenter) : (Result<Unit>) -> Unit {
    override fun invoke(value: Result<Unit>) {
        value.handle(
            ErrorForwarder(presenter),
            EmptyResultHandler,
            CompletionRunner(presenter)
        )
    }
}
