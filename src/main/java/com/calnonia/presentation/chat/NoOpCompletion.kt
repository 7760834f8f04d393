/*
 * A () -> Unit completion callback whose invoke does nothing.
 */
package com.calnonia.presentation.chat

internal object NoOpCompletion : () -> Unit {
    override fun invoke() {}
}
