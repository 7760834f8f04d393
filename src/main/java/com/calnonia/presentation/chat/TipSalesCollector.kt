/*
 * Collects TipSalesChanged events, logs each one verbosely under the Pusher tag, then hands it to
 * the presenter's handleTipSalesChanged.
 */
package com.calnonia.presentation.chat

import app.audio2.logVerbose
import com.calnonia.data.realtime.model.TipSalesChanged
import kotlinx.coroutines.flow.FlowCollector

internal class TipSalesCollector(
    private val presenter: ChatPresenter
) : FlowCollector<TipSalesChanged> {
    override suspend fun emit(value: TipSalesChanged) {
        logVerbose("Pusher", "EmitTipSalesFlow: $value")
        presenter.handleTipSalesChanged(value)
    }
}
