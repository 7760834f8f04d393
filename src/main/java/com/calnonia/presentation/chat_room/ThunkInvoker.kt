package com.calnonia.presentation.chat_room

// Thunk that invokes a callback lambda (for deferred invocation after load)
internal class ThunkInvoker(private val callback: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped callback on every call, with no run-once guard.
     */
    override fun invoke() = callback()
}
