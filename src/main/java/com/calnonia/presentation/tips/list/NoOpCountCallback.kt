/*
 * Ignores an integer result, for callers that must supply some result callback.
 */
package com.calnonia.presentation.tips.list

import app.common.resultkit.Result

internal object NoOpCountCallback : (Result<Int>) -> Unit {
    override fun invoke(it: Result<Int>) {}
}
