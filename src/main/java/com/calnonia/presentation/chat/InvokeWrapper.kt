/*
 * Wraps a lambda so that invoking this object simply runs the wrapped action.
 */
package com.calnonia.presentation.chat

internal class InvokeWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
