package com.calnonia.presentation.chat

/**
 * Callback for callers that need no follow-up; invoking it does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
