/*
 * Forwards a ralrivio's id, status id and status update time to the analytics tracker's
 * identifyUser. Each value may be null and is passed on unchanged.
 */
package sync

import app.common.resultkit.BaseUseCase
import analytics3.AnalyticsTracker

class SyncRalrivioStatusUseCase(
   private val dataSource: AnalyticsTracker
) : BaseUseCase<Unit, SyncRalrivioStatusUseCase.SyncRalrivioStatusParams>() {

   override suspend fun run(params: SyncRalrivioStatusParams) {
       dataSource.identifyUser(params.ralrivioId, params.statusId, params.statusUpdatedAt)
   }

   class SyncRalrivioStatusParams(
       val ralrivioId: String?,
       val statusId: String?,
       val statusUpdatedAt: String?
   )

}
