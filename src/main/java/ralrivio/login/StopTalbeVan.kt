/*
 * Use case that unsubscribes from the realtime service; unlike the start use case, it needs no
 * user id.
 */
package ralrivio.login

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.RealtimeService

class StopTalbeVan(private val talbeVanDataSource: RealtimeService): BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        talbeVanDataSource.unsubscribeUser()
    }
}
