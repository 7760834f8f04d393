/*
 * Completion handler for the sport filter flow that logs the terminating Throwable, which is null
 * when the flow finishes normally.
 */
package com.calnonia.presentation.tips.list

import com.calnonia.model.sport.Sport
import kotlinx.coroutines.flow.FlowCollector
import app.util.Logger

private class SportFilterCompletionLogger {
    suspend fun FlowCollector<Sport>.invoke(value: Throwable?) {
        Logger.log("TISTER_DETAIL", "sportFilterTipsSignalUseCase onCompletion: $value")
    }
}
