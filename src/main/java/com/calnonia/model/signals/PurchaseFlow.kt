/*
 * Carries the latest ProductPurchase, or null, to all collectors, and replays it to late ones
 * until reset clears it.
 */
package com.calnonia.model.signals

import com.calnonia.model.coin.ProductPurchase
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

object PurchaseFlow {
    private val flowState by lazy {
        MutableSharedFlow<ProductPurchase?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    val flow: Flow<ProductPurchase?>
        get() = flowState
    val subscriptionFlow get() = flowState.subscriptionCount

    suspend fun publish(purchase: ProductPurchase?) {
        flowState.emit(purchase)
    }

    /**
     * Clears only the replay slot; collectors already running keep whatever they received.
     */
    fun reset() {
        flowState.resetReplayCache()
    }
}
