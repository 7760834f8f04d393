/*
 * A signal with no payload: publish emits UselessObject, and each new collector receives the last
 * one.
 */
package com.calnonia.model.signals

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object ProcessChannelsFlow {
    private val flowState by lazy { MutableSharedFlow<UselessClass>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val flow: Flow<UselessClass> get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount
    /**
     * Equal values are not skipped, so every call reaches current collectors.
     */
    suspend fun publish() {
        flowState.emit(UselessObject)
    }
}
