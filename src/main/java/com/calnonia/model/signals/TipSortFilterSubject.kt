/*
 * Process-wide channel for the latest tip sort filter: publish emits into a shared flow that
 * replays the last filter to each new collector, and reset clears that replay.
 */
package com.calnonia.model.signals

import com.calnonia.presentation.tips.tip_sort.TipSortFilter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

object TipSortFilterSubject {

    private val myFlow: MutableSharedFlow<TipSortFilter> by lazy {
        // A replay of one with DROP_OLDEST means emit never suspends.
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val subscriptionFlow: StateFlow<Int>
        get() = myFlow.subscriptionCount

    val flow: SharedFlow<TipSortFilter>
        get() = myFlow

    suspend fun publish(betsFilter: TipSortFilter) {
        myFlow.emit(betsFilter)
    }


    fun reset() {
        myFlow.resetReplayCache()
    }

}
