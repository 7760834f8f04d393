/*
 * Broadcasts space ids to collectors, with no replay or buffer.
 */
package com.calnonia.model.signals

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SpacesSectionsMessagesCountFlow {
    private val flowState by lazy { MutableSharedFlow<String>() }

    val flow: Flow<String> get() = flowState.asSharedFlow()
    val subscriptionFlow get() = flowState.subscriptionCount

    /**
     * Suspends until every collector takes the id; with no collectors the id is dropped.
     */
    suspend fun publish(spaceId: String) {
        flowState.emit(spaceId)
    }
}
