/*
 * A use case whose run only disconnects the realtime service; it ignores its params, so any
 * UseCaseParams works.
 */
package app.realtime.sync

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.RealtimeService

class RealTimeDataSync(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(param: UseCaseParams) {
        realTimeDataSource.disconnect()
    }
}
