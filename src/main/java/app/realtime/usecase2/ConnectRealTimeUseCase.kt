/*
 * A use case that ignores its params and asks the realtime service to subscribe to the spaces
 * list, returning no value.
 */
package app.realtime.usecase2

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.RealtimeService

class ConnectRealTimeUseCase(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
            realTimeDataSource.subscribeSpacesList()
    }
}
