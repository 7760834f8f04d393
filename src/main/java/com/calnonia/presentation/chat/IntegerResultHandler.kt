/*
 * Callback that accepts any Result of Int and discards it unread.
 */
package com.calnonia.presentation.chat

import app.common.resultkit.Result

internal object IntegerResultHandler : (Result<Int>) -> Unit {
    override fun invoke(it: Result<Int>) {}
}
