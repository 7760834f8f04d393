/*
 * Completion handler for the session-start filter flow that logs the terminating Throwable, which
 * is null when the flow finishes normally.
 */
package com.calnonia.presentation.tips.list

import filter.FilterParams
import kotlinx.coroutines.flow.FlowCollector
import app.util.Logger

private class SessionStartCompletionLogger {
    suspend fun FlowCollector<FilterParams>.invoke(value: Throwable?) {
        Logger.log("TISTER_DETAIL", "startSessionSignalUseCase onCompletion: $value")
    }
}
