/*
 * Wraps a no-argument action and runs it each time it is invoked.
 */
package com.calnonia.presentation.tipsters.new_detail

internal class ThunkInvoker(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
