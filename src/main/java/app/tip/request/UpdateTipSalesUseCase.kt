/*
 * Applies a realtime sales change: it updates the stored tip with the event's id using the
 * salesAreStopped flag, and returns the data source's Int result.
 */
package app.tip.request

import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import com.calnonia.data.realtime.model.TipSalesChanged

class UpdateTipSalesUseCase (
    private val tipsLocalDataSource: TipLocalDataSource,
) : BaseUseCase<Int, TipSalesChanged>() {

    override suspend fun run(event: TipSalesChanged): Int {
        return tipsLocalDataSource.updateStatus(event.tipId, event.salesAreStopped)
    }
}
