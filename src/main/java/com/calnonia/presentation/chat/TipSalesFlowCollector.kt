/*
 * Collects tip-sales change events, logging each under the "Pusher" tag before passing it with the
 * presenter to ChatPresenter.handleTipSalesChanged.
 */
package com.calnonia.presentation.chat

import com.calnonia.data.realtime.model.TipSalesChanged
import app.util.Logger
import kotlinx.coroutines.flow.FlowCollector

class TipSalesFlowCollector(private val presenter: ChatPresenter) : FlowCollector<TipSalesChanged> {
    override suspend fun emit(value: TipSalesChanged) {
        Logger.debug("Pusher", "EmitTipSalesFlow: $value")
        ChatPresenter.handleTipSalesChanged(presenter, value)
    }
}
