/*
 * Sends each tip-sales change from EmitTipSalesFlow to updateTipSalesUseCase, keeping the
 * collector's job in tipsRealtimeJob. Only after that does it start the tips realtime use case.
 */
package app.main.ext

import androidx.lifecycle.viewModelScope
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.presentation.main.MainPresenter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun MainPresenter.listenTipSales() {
    tipsRealtimeJob = (
        EmitTipSalesFlow.flow.onEach { changed ->
            handleTipSalesChanged(changed)
        }.launchIn(viewModelScope)
    )

    // Both the collector and this use case run in viewModelScope, so they stop when that scope is
    // cancelled.
    listenTipsRealTimeUseCase(viewModelScope)
}

private fun MainPresenter.handleTipSalesChanged(changed: TipSalesChanged) {
    // The result is ignored.
    updateTipSalesUseCase(viewModelScope, changed) { }
}
