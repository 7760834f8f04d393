/*
 * Result handler that discards a Result of Unit, so neither outcome has any effect.
 */
package com.calnonia.presentation.chat

import app.common.resultkit.Result

internal object EmptyResultCollector : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) = Unit
}
