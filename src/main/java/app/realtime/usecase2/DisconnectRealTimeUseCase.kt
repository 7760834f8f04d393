/*
 * A use case that ignores its params and calls subscribeSpaces on the realtime service, returning
 * no value.
 */
package app.realtime.usecase2

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.RealtimeService

class DisconnectRealTimeUseCase(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        realTimeDataSource.subscribeSpaces()
    }
}
