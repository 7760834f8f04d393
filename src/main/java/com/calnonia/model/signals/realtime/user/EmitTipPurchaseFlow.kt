/*
 * Passes ProductPurchaseIdRealTime values from publish to collectors of flow; the object lives for
 * the whole process, so its replayed value persists until reset.
 */
package com.calnonia.model.signals.realtime.user

import com.calnonia.data.realtime.model.ProductPurchaseIdRealTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

object EmitTipPurchaseFlow {
    private val mutableFlow: MutableSharedFlow<ProductPurchaseIdRealTime> by lazy {
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<ProductPurchaseIdRealTime>
        get() = mutableFlow

    /**
     * With DROP_OLDEST this emit does not wait for slow collectors; they may miss older values
     * instead.
     */
    suspend fun publish(masterChatHistory: ProductPurchaseIdRealTime) {
        mutableFlow.emit(masterChatHistory)
    }

    fun reset() {
        mutableFlow.resetReplayCache()
    }

    val subscriptionFlow: StateFlow<Int>
        get() = mutableFlow.subscriptionCount
}
