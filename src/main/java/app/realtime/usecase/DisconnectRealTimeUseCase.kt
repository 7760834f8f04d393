/*
 * Tears down realtime by calling subscribeUpdates, then disconnect, then unsubscribeUser, in that
 * order. It does this without checking the current connection state.
 */
package app.realtime.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.RealtimeService

class DisconnectRealTimeUseCase(
    private val realTimeDataSource: RealtimeService
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        realTimeDataSource.subscribeUpdates()
        realTimeDataSource.disconnect()
        realTimeDataSource.unsubscribeUser()
    }
}
