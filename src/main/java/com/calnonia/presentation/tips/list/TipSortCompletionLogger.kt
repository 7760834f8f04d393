/*
 * Completion handler for the tip sort filter flow that logs the terminating Throwable, which is
 * null when the flow finishes normally.
 */
package com.calnonia.presentation.tips.list

import com.calnonia.presentation.tips.tip_sort.TipSortFilter
import kotlinx.coroutines.flow.FlowCollector
import app.util.Logger

private class TipSortCompletionLogger {
    suspend fun FlowCollector<TipSortFilter>.invoke(value: Throwable?) {
        Logger.log("TISTER_DETAIL", "tipSortFilterSignalUseCase onCompletion: $value")
    }
}
