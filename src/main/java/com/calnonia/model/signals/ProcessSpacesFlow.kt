/*
 * A signal with no payload: publish emits UselessObject, and the newest emission is replayed to
 * later collectors.
 */
package com.calnonia.model.signals

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object ProcessSpacesFlow {
    private val flowState by lazy {
        MutableSharedFlow<UselessClass?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<UselessClass?>
        get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount

    /**
     * One replay slot with DROP_OLDEST keeps this call from suspending.
     */
    suspend fun publish() {
        flowState.emit(UselessObject)
    }
}
